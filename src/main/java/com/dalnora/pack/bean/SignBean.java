/*
 * Data holder whose outer object carries code, ecp and message and wraps a DataDTO with sign-in
 * counters and three lists of nested records: limited-reward entries, per-day sign-in entries and
 * tasks. Every class here only stores and returns values through getters and setters, with no
 * validation or derived state. Field names keep their underscore spelling and there are no naming
 * annotations, so a reflection-based JSON mapper binds each key to the field of exactly that name,
 * and renaming a field breaks that binding without any error.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable{


	/**
	 * Boxed Integer, so an unset code reads as null rather than 0, and unboxing it in a comparison
	 * such as getCode() == someInt throws NullPointerException.
	 */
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

	public static class DataDTO implements Serializable{

		/**
		 * Mixes primitives and boxes: achieve_amount and is_sign_in default to 0.0 and false when
		 * unset, while sign_in_days stays null; all_sign_in_count is a String, so numeric use
		 * needs parsing.
		 */
		private double achieve_amount;
		private String all_sign_in_count;
		private boolean is_sign_in;
		private Integer sign_in_days;
		private String tab_msg;
		/**
		 * The three lists may be null when unset; no getter substitutes an empty list, so callers
		 * iterating them must check first.
		 */
		private List<LimitRewardInfoDTO> limit_reward_info;
		private List<SignInListDTO> sign_in_list;
		private String sign_point_text;
		private List<TaskListDTO> task_list;

		public double getAchieve_amount() {
			return achieve_amount;
		}

		public String getAll_sign_in_count() {
			return all_sign_in_count;
		}

		public List<LimitRewardInfoDTO> getLimit_reward_info() {
			return limit_reward_info;
		}

		public Integer getSign_in_days() {
			return sign_in_days;
		}

		public List<SignInListDTO> getSign_in_list() {
			return sign_in_list;
		}

		public String getSign_point_text() {
			return sign_point_text;
		}

		public String getTab_msg() {
			return tab_msg;
		}

		public List<TaskListDTO> getTask_list() {
			return task_list;
		}

		/**
		 * The getter is named isIs_sign_in because the boolean getter prefix is added on top of a
		 * field that already starts with is_; bean introspection derives the property name
		 * is_sign_in from it.
		 */
		public boolean isIs_sign_in() {
			return is_sign_in;
		}

		public void setAchieve_amount(double achieve_amount) {
			this.achieve_amount = achieve_amount;
		}

		public void setAll_sign_in_count(String all_sign_in_count) {
			this.all_sign_in_count = all_sign_in_count;
		}

		public void setIs_sign_in(boolean is_sign_in) {
			this.is_sign_in = is_sign_in;
		}

		public void setLimit_reward_info(List<LimitRewardInfoDTO> limit_reward_info) {
			this.limit_reward_info = limit_reward_info;
		}

		public void setSign_in_days(Integer sign_in_days) {
			this.sign_in_days = sign_in_days;
		}

		public void setSign_in_list(List<SignInListDTO> sign_in_list) {
			this.sign_in_list = sign_in_list;
		}

		public void setSign_point_text(String sign_point_text) {
			this.sign_point_text = sign_point_text;
		}

		public void setTab_msg(String tab_msg) {
			this.tab_msg = tab_msg;
		}

		public void setTask_list(List<TaskListDTO> task_list) {
			this.task_list = task_list;
		}

		/**
		 * begin_time and end_time are kept as raw strings, so any ordering or time-window check
		 * has to parse them; status is a boxed Integer that may be null.
		 */
		public static class LimitRewardInfoDTO implements Serializable{
			private String begin_time;
			private String end_time;
			private String id;
			private String only_reward;
			private String show_reward;
			private Integer status;
			private String title;

			public String getBegin_time() {
				return begin_time;
			}

			public String getEnd_time() {
				return end_time;
			}

			public String getId() {
				return id;
			}

			public String getOnly_reward() {
				return only_reward;
			}

			public String getShow_reward() {
				return show_reward;
			}

			public Integer getStatus() {
				return status;
			}

			public String getTitle() {
				return title;
			}

			public void setBegin_time(String begin_time) {
				this.begin_time = begin_time;
			}

			public void setEnd_time(String end_time) {
				this.end_time = end_time;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setOnly_reward(String only_reward) {
				this.only_reward = only_reward;
			}

			public void setShow_reward(String show_reward) {
				this.show_reward = show_reward;
			}

			public void setStatus(Integer status) {
				this.status = status;
			}

			public void setTitle(String title) {
				this.title = title;
			}
		}

		/**
		 * amount and sign_in_days are both boxed, so a missing value reads as null rather than 0.
		 */
		public static class SignInListDTO implements Serializable{

			private Double amount;
			private String id;
			private Integer sign_in_days;

			public Double getAmount() {
				return amount;
			}

			public String getId() {
				return id;
			}

			public Integer getSign_in_days() {
				return sign_in_days;
			}

			public void setAmount(Double amount) {
				this.amount = amount;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setSign_in_days(Integer sign_in_days) {
				this.sign_in_days = sign_in_days;
			}
		}


		/**
		 * Progress counters use different types: need_count is an Integer but now_count is a
		 * String, so comparing them needs a parse, e.g. now_count "3" against need_count 5 becomes
		 * 3 < 5; process is a separate nullable Double.
		 */
		public static class TaskListDTO implements Serializable {

			private String desc;
			private String id;
			private Integer need_count;
			private String now_count;
			private Double only_reward;
			private Double process;
			private Integer show_reward;
			private Integer status;

			public String getDesc() {
				return desc;
			}

			public String getId() {
				return id;
			}

			public Integer getNeed_count() {
				return need_count;
			}

			public String getNow_count() {
				return now_count;
			}

			public Double getOnly_reward() {
				return only_reward;
			}

			public Double getProcess() {
				return process;
			}

			public Integer getShow_reward() {
				return show_reward;
			}

			public Integer getStatus() {
				return status;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setNeed_count(Integer need_count) {
				this.need_count = need_count;
			}

			public void setNow_count(String now_count) {
				this.now_count = now_count;
			}

			public void setOnly_reward(Double only_reward) {
				this.only_reward = only_reward;
			}

			public void setProcess(Double process) {
				this.process = process;
			}

			public void setShow_reward(Integer show_reward) {
				this.show_reward = show_reward;
			}

			public void setStatus(Integer status) {
				this.status = status;
			}
		}
		/**
		 * Stores bottom_text, level and process with the same store-and-return accessors; level
		 * and process are boxed and may be null.
		 */
		public static class BottomInfoDTO implements Serializable{
			private String bottom_text;
			private Integer level;
			private Double process;

			public String getBottom_text() {
				return bottom_text;
			}

			public Integer getLevel() {
				return level;
			}

			public Double getProcess() {
				return process;
			}

			public void setBottom_text(String bottom_text) {
				this.bottom_text = bottom_text;
			}

			public void setLevel(Integer level) {
				this.level = level;
			}

			public void setProcess(Double process) {
				this.process = process;
			}
		}
	}
}
