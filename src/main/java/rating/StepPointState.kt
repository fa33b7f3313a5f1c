package rating

/** How a step of the rating stepper is drawn: the current step, a step still to come, or a step done. */
enum class StepPointState { OnProgress, NotCompeted, Competed }
