package app.result

/** An async result as the text settings name it: [Chapter] (idle, loading, success or failure); [T] tells what a success holds. */
typealias Resource<T> = Chapter

/** A success's value, else null (nothing loaded yet, loading or a failure). */
val Chapter.data: Any? get() = valueOrNull()
