package com.dalnora.pack.fragment.withdraw.setting;

/**
 * The answer to the personalised-recommendation screen's switch (behaviors/reco_switch), handled
 * as on the settings screen.
 */
public class PersonalizedRecoCallback extends PersonalSettingsRecoCallback {
}
