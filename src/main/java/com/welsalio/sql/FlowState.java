package com.welsalio.sql;

/**
 * Process-wide flow state shared by the SQL inspector; SqlScoutServer.create advances the mode
 * when its flow flag is set.
 */
public final class FlowState {

    public static int mode;

    private FlowState() {
    }
}
