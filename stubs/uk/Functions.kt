// Adapter: `uk` is the shrinker's short package of kotlin.jvm.functions; each name stands for
// the function type of that arity.
package uk

typealias a_2<R> = Function0<R>
typealias c_2<P1, R> = Function1<P1, R>
typealias Function1<P1, R> = kotlin.Function1<P1, R>
typealias e_2<P1, P2, R> = Function2<P1, P2, R>
typealias f_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
typealias g_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
typealias h_2<P1, P2, P3, P4, P5, R> = Function5<P1, P2, P3, P4, P5, R>
typealias i_2<P1, P2, P3, P4, P5, P6, R> = Function6<P1, P2, P3, P4, P5, P6, R>
// `j_2` takes eight values: BookContentScreen's openShare is the 8-value navigator that its
// actioner (ReaderActionHandler's repository) calls with a chapter and its telralor values.
typealias j_2<P1, P2, P3, P4, P5, P6, P7, P8, R> = Function8<P1, P2, P3, P4, P5, P6, P7, P8, R>
