package regions

/** Stands for a region that has no entry. */
object MissingRegion
