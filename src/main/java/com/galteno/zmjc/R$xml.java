/*
 * Holds int IDs for two XML resources, backup_rules and data_extraction_rules, as compile-time
 * constants.
 */
package com.galteno.zmjc;

public final class R$xml {
    public static final int backup_rules = 2131951617;
    public static final int data_extraction_rules = 2131951621;

    private R$xml() {
    }
}
