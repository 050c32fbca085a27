package rj

/** The hadith widget's injector: it injects no members, the provider only resolves it. */
interface HadithEntryPoint
