/*
 * Data holder whose DataDTO carries a list of HistorySkitsDTO entries, a total_page count and a
 * NoticeInfo object, wrapped in the same code, ecp and message fields used by the other beans. All
 * classes only store and return values. NoticeInfo differs from the rest in that its numeric
 * setters take Integer but store into int fields.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

public class TheaterTopHistoryBean implements Serializable{


	private Integer code;
	private DataDTO data;
	private Integer ecp;
	private String message;

	public Integer getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public Integer getEcp() {
		return ecp;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(DataDTO data) {
		this.data = data;
	}

	public void setEcp(Integer ecp) {
		this.ecp = ecp;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static class NoticeInfo implements Serializable {

		private int current;
		private int need;
		private String tx_type;
		private String video_type;

		public int getCurrent() {
			return current;
		}

		public int getNeed() {
			return need;
		}

		public String getTx_type() {
			return tx_type;
		}

		public String getVideo_type() {
			return video_type;
		}

		/**
		 * The Integer argument is auto-unboxed into the int field, so passing null throws
		 * NullPointerException; the getters always return a primitive, 0 when never set.
		 */
		public void setCurrent(Integer integer) {
			current = integer;
		}

		public void setNeed(Integer integer) {
			need = integer;
		}

		public void setTx_type(String tx_type) {
			this.tx_type = tx_type;
		}

		public void setVideo_type(String video_type) {
			this.video_type = video_type;
		}
	}

	public static class DataDTO implements Serializable {

		private List<HistorySkitsDTO> history_skits;
		/**
		 * The field is spelled novice_info while its type is NoticeInfo; a name-based mapper
		 * matches the field name, not the type name.
		 */
		private NoticeInfo novice_info;
		/**
		 * Primitive int, so a missing value reads as 0 and callers cannot tell an absent count
		 * from an explicit 0.
		 */
		private int total_page;

		public List<HistorySkitsDTO> getHistory_skits() {
			return history_skits;
		}

		public NoticeInfo getNovice_info() {
			return novice_info;
		}

		public int getTotal_page() {
			return total_page;
		}

		public void setHistory_skits(List<HistorySkitsDTO> history_skits) {
			this.history_skits = history_skits;
		}

		public void setNovice_info(NoticeInfo novice_info) {
			this.novice_info = novice_info;
		}

		public void setTotal_page(int total_page) {
			this.total_page = total_page;
		}

		public static class HistorySkitsDTO implements Serializable{

			private String channel_type;
			private String cover_image;
			private String desc;
			/**
			 * innerDataStr is the only camelCase field among underscore-named ones, so a
			 * name-based mapper fills it only from a key spelled exactly innerDataStr.
			 */
			private String innerDataStr;
			/**
			 * need_video_count is a primitive int defaulting to 0, while play_count and total are
			 * boxed Integers that stay null when unset; people_num and red_count are Strings, so
			 * arithmetic on them needs parsing.
			 */
			private int need_video_count;
			private String people_num;
			private Integer play_count;
			private String play_time;
			private String red_count;
			private String title;
			private Integer total;
			private String tv_id;
			private String tv_type;
			/**
			 * The getter returns the stored list reference with no copy, so changes a caller makes
			 * to the returned list are seen by this object.
			 */
			private List<Integer> unlock_list;

			public String getChannel_type() {
				return channel_type;
			}

			public String getCover_image() {
				return cover_image;
			}

			public String getDesc() {
				return desc;
			}

			public String getInnerDataStr() {
				return innerDataStr;
			}

			public int getNeed_video_count() {
				return need_video_count;
			}

			public String getPeople_num() {
				return people_num;
			}

			public Integer getPlay_count() {
				return play_count;
			}

			public String getPlay_time() {
				return play_time;
			}

			public String getRed_count() {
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

			public String getTv_type() {
				return tv_type;
			}

			public List<Integer> getUnlock_list() {
				return unlock_list;
			}

			public void setChannel_type(String channel_type) {
				this.channel_type = channel_type;
			}

			public void setCover_image(String cover_image) {
				this.cover_image = cover_image;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setInnerDataStr(String innerDataStr) {
				this.innerDataStr = innerDataStr;
			}

			public void setNeed_video_count(int need_video_count) {
				this.need_video_count = need_video_count;
			}

			public void setPeople_num(String people_num) {
				this.people_num = people_num;
			}

			public void setPlay_count(Integer play_count) {
				this.play_count = play_count;
			}

			public void setPlay_time(String play_time) {
				this.play_time = play_time;
			}

			public void setRed_count(String red_count) {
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

			public void setTv_type(String tv_type) {
				this.tv_type = tv_type;
			}

			public void setUnlock_list(List<Integer> unlock_list) {
				this.unlock_list = unlock_list;
			}
		}
	}
}
