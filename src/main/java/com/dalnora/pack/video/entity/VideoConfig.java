/*
 * Holds a configuration response as a tree of plain Serializable beans: code, ecp and message at
 * the top, and DataBeans below them. DataBeans groups a daily recommendation, a recharge message,
 * scroll settings with main and play parts, unlock limits and a list of recharge entries. No field
 * carries a serialization annotation, so any mapper that matches by name must find JSON keys equal
 * to the field names, snake_case and innerDataStr alike. The beans only store values: no setter
 * validates or copies, and fields left unset stay 0, 0.0 or null.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class VideoConfig implements Serializable {

    /**
     * Primitive, so a missing code or ecp reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBeans data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeans getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each nested section may be null when absent. Reaching a scroll list, as in
     * getData().getScroll_cfg().getMain().getTtl_ts(), needs three null checks on the way and one
     * more on the list itself.
     */
    public static class DataBeans implements Serializable{

        private int circle_ttl_ts;
        private DayRecommendBeans day_recommend;
        private RechargeMsgBeans recharge_msg;
        private ScrollCfgBeans scroll_cfg;
        private UnlockSkitCfgBeans unlock_skit_cfg;
        /**
         * Holds RechargeTurnsConfBeans elements; null when the key is absent, and
         * getRecharge_turns_conf returns that null unchanged.
         */
        private List<RechargeTurnsConfBeans> recharge_turns_conf;

        public int getCircle_ttl_ts() {
            return circle_ttl_ts;
        }

        public DayRecommendBeans getDay_recommend() {
            return day_recommend;
        }

        public RechargeMsgBeans getRecharge_msg() {
            return recharge_msg;
        }

        public List<RechargeTurnsConfBeans> getRecharge_turns_conf() {
            return recharge_turns_conf;
        }

        public ScrollCfgBeans getScroll_cfg() {
            return scroll_cfg;
        }

        public UnlockSkitCfgBeans getUnlock_skit_cfg() {
            return unlock_skit_cfg;
        }

        public void setCircle_ttl_ts(int circle_ttl_ts) {
            this.circle_ttl_ts = circle_ttl_ts;
        }

        public void setDay_recommend(DayRecommendBeans day_recommend) {
            this.day_recommend = day_recommend;
        }

        public void setRecharge_msg(RechargeMsgBeans recharge_msg) {
            this.recharge_msg = recharge_msg;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getRecharge_turns_conf.
         */
        public void setRecharge_turns_conf(List<RechargeTurnsConfBeans> recharge_turns_conf) {
            this.recharge_turns_conf = recharge_turns_conf;
        }

        public void setScroll_cfg(ScrollCfgBeans scroll_cfg) {
            this.scroll_cfg = scroll_cfg;
        }

        public void setUnlock_skit_cfg(UnlockSkitCfgBeans unlock_skit_cfg) {
            this.unlock_skit_cfg = unlock_skit_cfg;
        }

        /**
         * Numbers here are boxed Integer, so an absent value stays null rather than 0; assigning a
         * null getPlay_count() to an int throws NullPointerException on unboxing.
         */
        public static class DayRecommendBeans implements Serializable{

            private String channel_type;
            private String cover_image;
            private String innerDataStr;
            private Integer play_count;
            private Integer red_count;
            private String title;
            private Integer total;
            private String tv_id;
            /**
             * Typed Object, so whatever value the mapper produces is kept as it is; callers need
             * an instanceof check before casting.
             */
            private Object tv_type;
            private Integer video_level_cash;
            /**
             * The wildcard lets elements be read only as Object, and nothing can be added except
             * null.
             */
            private List<?> unlock_list;

            public String getChannel_type() {
                return channel_type;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getInnerDataStr() {
                return innerDataStr;
            }

            public Integer getPlay_count() {
                return play_count;
            }

            public Integer getRed_count() {
                return red_count;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTotal() {
                return total;
            }

            public String getTv_id() {
                return tv_id;
            }

            public Object getTv_type() {
                return tv_type;
            }

            public List<?> getUnlock_list() {
                return unlock_list;
            }

            public Integer getVideo_level_cash() {
                return video_level_cash;
            }

            public void setChannel_type(String channel_type) {
                this.channel_type = channel_type;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setInnerDataStr(String innerDataStr) {
                this.innerDataStr = innerDataStr;
            }

            public void setPlay_count(Integer play_count) {
                this.play_count = play_count;
            }

            public void setRed_count(Integer red_count) {
                this.red_count = red_count;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public void setTv_id(String tv_id) {
                this.tv_id = tv_id;
            }

            public void setTv_type(Object tv_type) {
                this.tv_type = tv_type;
            }

            public void setUnlock_list(List<?> unlock_list) {
                this.unlock_list = unlock_list;
            }

            public void setVideo_level_cash(Integer video_level_cash) {
                this.video_level_cash = video_level_cash;
            }
        }

        public static class RechargeMsgBeans implements Serializable{

            /**
             * amount is a String, not a number, so it must be parsed before any arithmetic, and
             * Double.parseDouble throws NumberFormatException on text that is not numeric.
             */
            private String amount;
            private String recharge_id;

            public String getAmount() {
                return amount;
            }

            public String getRecharge_id() {
                return recharge_id;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setRecharge_id(String recharge_id) {
                this.recharge_id = recharge_id;
            }
        }

        public static class ScrollCfgBeans implements Serializable{

            /**
             * main and play each have a show_weight field, but their lists hold different element
             * types: Integer in main and Double in play.
             */
            private MainBeans main;
            private PlayBeans play;

            public MainBeans getMain() {
                return main;
            }

            public PlayBeans getPlay() {
                return play;
            }

            public void setMain(MainBeans main) {
                this.main = main;
            }

            public void setPlay(PlayBeans play) {
                this.play = play;
            }

            public static class MainBeans implements Serializable{

                /**
                 * A double that is 0.0 when absent; main and play each carry their own weight,
                 * read separately.
                 */
                private double show_weight;
                /**
                 * Null when absent, which differs from an empty list; check for both before
                 * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
                 */
                private List<Integer> ttl_ts;

                public double getShow_weight() {
                    return show_weight;
                }

                public List<Integer> getTtl_ts() {
                    return ttl_ts;
                }

                public void setShow_weight(double show_weight) {
                    this.show_weight = show_weight;
                }

                public void setTtl_ts(List<Integer> ttl_ts) {
                    this.ttl_ts = ttl_ts;
                }
            }

            public static class PlayBeans implements Serializable{

                private double show_weight;
                /**
                 * Read as Double, unlike main's ttl_ts, so values such as 0.5 stay fractional
                 * here.
                 */
                private List<Double> ttl_circle_percent;

                public double getShow_weight() {
                    return show_weight;
                }

                public List<Double> getTtl_circle_percent() {
                    return ttl_circle_percent;
                }

                public void setShow_weight(double show_weight) {
                    this.show_weight = show_weight;
                }

                public void setTtl_circle_percent(List<Double> ttl_circle_percent) {
                    this.ttl_circle_percent = ttl_circle_percent;
                }
            }
        }

        public static class UnlockSkitCfgBeans implements Serializable{

            /**
             * Both counts are primitive ints, unlike the boxed numbers in DayRecommendBeans, so a
             * missing key yields 0 instead of null.
             */
            private int max_video_level_cash;
            private int video_unlock_count;

            public int getMax_video_level_cash() {
                return max_video_level_cash;
            }

            public int getVideo_unlock_count() {
                return video_unlock_count;
            }

            public void setMax_video_level_cash(int max_video_level_cash) {
                this.max_video_level_cash = max_video_level_cash;
            }

            public void setVideo_unlock_count(int video_unlock_count) {
                this.video_unlock_count = video_unlock_count;
            }
        }

        /**
         * Every field is a String, video_id included, so IDs compare as text: "07" and "7" are not
         * equal.
         */
        public static class RechargeTurnsConfBeans implements Serializable{

            private String name;
            private String picture;
            private String video_id;

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }
        }
    }
}
