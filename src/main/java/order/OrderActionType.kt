/*
 * Enumerates the actions that an order row can trigger when tapped.
 */
package order

/**
 * What an order action row does when tapped; [NoAction] is the default of an [OrderActionItem].
 */
enum class OrderActionType {
    NoAction,
    CompletePayment,
    Reorder,
    TrackingLink,
    CancelOrder,
    ShowOptions,
}
