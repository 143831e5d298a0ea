/*
 * Host stand-in for the native library msaoaidsec (the MSA OAID SDK's native part), which
 * BaseApplication.onCreate loads with System.loadLibrary. No Java code calls into it, so the
 * host library exports nothing; it only has to load.
 */
