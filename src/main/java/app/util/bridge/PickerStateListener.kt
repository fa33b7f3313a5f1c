/*
 * Reacts to state changes of one subchannel on behalf of a PickFirstBalancer: owner is cast to the
 * balancer and subchannel to the Subchannel being watched. Each state other than SHUTDOWN becomes
 * a new picker, which is handed to the balancer's helper together with that state. Failing or idle
 * states also ask the helper to refresh name resolution before the picker is chosen.
 */
package app.util.bridge

import rpc.ConnectivityState
import rpc.ConnectivityStateInfo
import rpc.PickResult
import rpc.Subchannel
import rpc.SubchannelStateListener

class PickerStateListener(
    @JvmField val owner: Any?,
    @JvmField val subchannel: Any?,
) : SubchannelStateListener {
    constructor(
        info: SubchannelHolder,
        subchannel: SubchannelStateListener,
    ) : this(info as Any, subchannel as Any)

    override fun onStateChanged(newState: ConnectivityStateInfo) {
        val balancer = owner as PickFirstBalancer
        val target = this.subchannel as Subchannel?

        val state = newState.state
        // SHUTDOWN changes neither the picker nor the balancing state.
        if (state === ConnectivityState.SHUTDOWN) {
            return
        }

        val helper = balancer.helper

        if (state === ConnectivityState.TRANSIENT_FAILURE || state === ConnectivityState.IDLE) {
            helper.refreshNameResolution()
        }

        // Pickers are chosen by the declaration order of the connectivity states.
        val picker = when (state.ordinal) {
            0 -> FixedPicker(PickResult.EMPTY)
            1 -> FixedPicker(PickResult.withSubchannel(target, null))
            2 -> FixedPicker(PickResult.withError(newState.status))
            3 -> RequestConnectionPicker(balancer, target)
            else -> throw IllegalArgumentException("Unsupported state:$state")
        }

        helper.updateBalancingState(state, picker)
    }

    fun createPicker(): SourcePicker {
        return SourcePicker(subchannel as PickerSource)
    }
}
