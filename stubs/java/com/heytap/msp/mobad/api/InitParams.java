// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.InitParams.
package com.heytap.msp.mobad.api;

/**
 * Options of {@link MobAdManager#init}.
 */
public final class InitParams {

    public final boolean debug;
    public final int advanceModel;
    public final MobCustomController mobCustomController;

    private InitParams(Builder builder) {
        debug = builder.debug;
        advanceModel = builder.advanceModel;
        mobCustomController = builder.mobCustomController;
    }

    public static final class Builder {
        private boolean debug;
        private int advanceModel;
        private MobCustomController mobCustomController;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAdvanceModel(int advanceModel) {
            this.advanceModel = advanceModel;
            return this;
        }

        public Builder setMobCustomController(MobCustomController mobCustomController) {
            this.mobCustomController = mobCustomController;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
