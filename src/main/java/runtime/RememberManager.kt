package runtime

/** Tracks the remembered values that enter and leave a composition. */
interface RememberManager
