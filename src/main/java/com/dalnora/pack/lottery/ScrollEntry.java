package com.dalnora.pack.lottery;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of behaviors/scroll_msg: the "X withdrew Y yuan" entries of the barrage and the withdraw
 * ticker, one list for the player and one for popups.
 */
public class ScrollEntry implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<MoneyListDTO> money_list;
        private List<MoneyListDTO> pop_money_list;

        public List<MoneyListDTO> getMoney_list() {
            return money_list;
        }

        public List<MoneyListDTO> getPop_money_list() {
            return pop_money_list;
        }

        public static class MoneyListDTO implements Serializable {

            /**
             * Avatar URL.
             */
            private String head;
            private String money;
            private String name;

            public String getHead() {
                return head;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }
        }
    }
}
