// Part of the stand-in for the Velvoro app's back end (stubs/server): the payment decision hook.
package standin.server;

import com.google.gson.JsonObject;

/**
 * Decides whether a charge succeeds. Charge endpoints must ask {@link StandInServer#chargeGate}
 * and answer unpaid/declined unless it approves. The server never installs an approving gate
 * itself; only test code may, e.g. {@code StandInServer.chargeGate = (kind, d) -> true;}.
 * {@link StandInServer#reset()} puts {@link #DECLINE_ALL} back.
 */
@FunctionalInterface
public interface ChargeGate {
    ChargeGate DECLINE_ALL = (kind, details) -> false;

    /**
     * @param kind    what is being charged, e.g. "card", "express", "source", "tip", "gateway"
     * @param details the charge as the endpoint sees it (order_id, amount, token, ...)
     */
    boolean approve(String kind, JsonObject details);
}
