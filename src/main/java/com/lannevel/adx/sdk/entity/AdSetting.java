package com.lannevel.adx.sdk.entity;

import java.util.List;
import java.util.Map;

/**
 * The ad config ({@code liquid_ad_config}): {@code {"code":1, "data":{"as":{...}}}}, read with Gson.
 * {@code as} holds the app-wide settings, the networks' app ids ({@code aids}) and one waterfall
 * per slot ({@code sl}).
 */
public final class AdSetting {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private As as;

        public As getAs() {
            return as;
        }

        /**
         * App-wide settings. Slot ids are -1 when not configured.
         */
        public static final class As {
            /** One waterfall per slot. */
            private List<Wf> sl;
            /** App id of each network. */
            private List<Aid> aids;
            /** Reward bidding slot. */
            private long sid_n = -1;
            /** Full-screen bidding slot. */
            private long sid_f = -1;
            /** Splash bidding slot. */
            private long sid_s = -1;
            /** Slot of the "other ads" pool. */
            private long sid_o = -1;
            /** Reward slots whose caches compete with the bidding slot. */
            private List<Long> sid_buff;
            /** Splash fetch timeout, ms. */
            private long sto = 3000;
            /** Delay before installed apks are checked, ms. */
            private long ist = 3000;
            /** Bidding decides the waterfall cut ("JD" mode). */
            private boolean bjd;
            /** Close full-screen ads when their video completes (with {@code vivo}). */
            private boolean close;
            /** Finish full-screen ad pages after clicks, skips and completion. */
            private boolean vivo;
            /** Do not let the ad networks read device data. */
            private boolean fp;
            /** Load-count threshold of the low-price filter ({@code lrqc}); 0 = off. */
            private int lcn;
            /** Cap of the waterfall sort offset. */
            private int ms;
            /** Retries before moving entries join the waterfall. */
            private int sc;
            /** Highest cpm the low-price filter lets through. */
            private double lrqc;
            /** Networks not to use as backups. */
            private List<String> nss;
            /** Bidding request timer. */
            private Brc brc;
            /** Entries that move between waterfalls. */
            private List<MovingList> ml;
            /** The ADX shows the read time of its ads. */
            private boolean ast;
            /** Complaint page of ADX ads. */
            private String cu;
            /** Url patterns of ADX form submissions. */
            private List<String> fsp;
            /** Waterfall requests to the ADX (1 on). */
            private int wfe = 1;

            public List<Wf> getSl() {
                return sl;
            }

            public List<Aid> getAids() {
                return aids;
            }

            public long getSid_n() {
                return sid_n;
            }

            public long getSid_f() {
                return sid_f;
            }

            public long getSid_s() {
                return sid_s;
            }

            public long getSid_o() {
                return sid_o;
            }

            public List<Long> getSid_buff() {
                return sid_buff;
            }

            public long getSto() {
                return sto;
            }

            public long getIst() {
                return ist;
            }

            public boolean isBjd() {
                return bjd;
            }

            public boolean isClose() {
                return close;
            }

            public boolean isVivo() {
                return vivo;
            }

            public boolean isFp() {
                return fp;
            }

            public int getLcn() {
                return lcn;
            }

            public int getMs() {
                return ms;
            }

            public int getSc() {
                return sc;
            }

            public double getLrqc() {
                return lrqc;
            }

            public List<String> getNss() {
                return nss;
            }

            public Brc getBrc() {
                return brc;
            }

            public List<MovingList> getMl() {
                return ml;
            }

            public boolean isAst() {
                return ast;
            }

            public String getCu() {
                return cu;
            }

            public List<String> getFsp() {
                return fsp;
            }

            public int getWfe() {
                return wfe;
            }

            /**
             * One slot: its entries and its own settings.
             */
            public static final class Wf {
                private long sid;
                /** Ads kept in the slot's cache. */
                private int cs = 1;
                /** Waterfall retries. */
                private int rc;
                /** Size of the "other ads" pools. */
                private int vmc;
                /** Parallel waterfall requests. */
                private int wrc = 1;
                /** Slot type of waterfall loads. */
                private int wst;
                /** Full-screen ads may stand in for reward ads. */
                private boolean fs;
                /** Average cpm, yuan. */
                private double avg;
                /** Lowest cpm, yuan. */
                private int lc;
                /** Multiple applied to feed cpms. */
                private double frm = 1.0;
                /** Chance that units with feed errors stay in. */
                private double efp;
                /** Backup networks of reward loads. */
                private List<String> bk;
                /** Backup networks of full-screen loads. */
                private List<String> fbk;
                /** How long ADX ads stay valid, ms. */
                private long et;
                /** Waterfall entries, best first. */
                private List<So> so;
                /** Bidding entries. */
                private List<Bso> bso;
                /** Entries of the "other ads" pools. */
                private List<Bso> dso;
                /** Feed error rules per network. */
                private List<FdWf> fdwf;
                /** Moving entries by moving id. */
                private Map<String, List<So>> mso;

                public long getSid() {
                    return sid;
                }

                public int getCs() {
                    return cs;
                }

                public int getRc() {
                    return rc;
                }

                public int getVmc() {
                    return vmc;
                }

                public int getWrc() {
                    return wrc;
                }

                public int getWst() {
                    return wst;
                }

                public boolean isFs() {
                    return fs;
                }

                public double getAvg() {
                    return avg;
                }

                public int getLc() {
                    return lc;
                }

                public double getFrm() {
                    return frm;
                }

                public double getEfp() {
                    return efp;
                }

                public List<String> getBk() {
                    return bk;
                }

                public List<String> getFbk() {
                    return fbk;
                }

                public long getEt() {
                    return et;
                }

                public List<So> getSo() {
                    return so;
                }

                public List<Bso> getBso() {
                    return bso;
                }

                public List<Bso> getDso() {
                    return dso;
                }

                public List<FdWf> getFdwf() {
                    return fdwf;
                }

                public Map<String, List<So>> getMso() {
                    return mso;
                }

                /**
                 * One entry: network ({@code id}), unit ({@code si}), placement ({@code pi}), price
                 * ({@code cpm}, {@code rpm}, yuan), position ({@code pos}), lifetime ms
                 * ({@code vt}), slot type ({@code st}) and video kind ({@code vat}: "rw", "fs",
                 * "frw", "srw", "drw").
                 */
                public static class So {
                    private String id;
                    private String si;
                    private String pi;
                    private String cpm = "0";
                    private String rpm;
                    private int pos;
                    private long vt;
                    private int st;
                    private String vat;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public String getPi() {
                        return pi;
                    }

                    public String getCpm() {
                        return cpm;
                    }

                    public String getRpm() {
                        return rpm;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public int getSt() {
                        return st;
                    }

                    public String getVat() {
                        return vat;
                    }
                }

                /**
                 * A bidding entry: the network prices the ad itself.
                 */
                public static class Bso extends So {
                }

                /**
                 * Feed errors of one network ({@code id}) that take a unit out of the feed
                 * waterfall.
                 */
                public static final class FdWf {
                    private String id;
                    private Fder fder;

                    public String getId() {
                        return id;
                    }

                    public Fder getFder() {
                        return fder;
                    }

                    public static final class Fder {
                        private List<String> er_cd;
                        private List<String> er_msg;

                        public List<String> getEr_cd() {
                            return er_cd;
                        }

                        public List<String> getEr_msg() {
                            return er_msg;
                        }
                    }
                }
            }

            /**
             * App id of one network ({@code id}); Sigmob's is "appId&amp;appKey".
             */
            public static final class Aid {
                private String id;
                private String aid;

                public String getId() {
                    return id;
                }

                public String getAid() {
                    return aid;
                }
            }

            /**
             * A network whose entries move into other waterfalls; its own entries leave a slot
             * after {@code rty} retries.
             */
            public static final class MovingList {
                private String id;
                private boolean ismove;
                private int rty;

                public String getId() {
                    return id;
                }

                public boolean isIsmove() {
                    return ismove;
                }

                public int getRty() {
                    return rty;
                }
            }

            /**
             * Bidding request timer: the next request comes after a random number of seconds in
             * [bst - brt, bbt - brt), at most bmc times.
             */
            public static final class Brc {
                private int bbt;
                private int bst;
                private int brt;
                private int bmc;

                public int getBbt() {
                    return bbt;
                }

                public int getBst() {
                    return bst;
                }

                public int getBrt() {
                    return brt;
                }

                public int getBmc() {
                    return bmc;
                }
            }
        }
    }
}
