/*
 * Data holder with the same code, ecp and message fields as the other beans, whose DataDTO carries
 * hide_zfb, a preferential_time value and a list of RechargeInfoDTO entries. The classes only
 * store and return values, with no checks or derived values.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

public class VipInfoBean implements Serializable{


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

		private Integer hide_zfb;
		/**
		 * preferential_time is a primitive long, so it reads 0 when unset; its unit is not fixed
		 * by this class.
		 */
		private long preferential_time;
		/**
		 * May be null when unset; the getter hands back the stored list itself, so callers that
		 * change entries, such as toggling selected, change this object's state.
		 */
		private List<RechargeInfoDTO> recharge_info;

		public Integer getHide_zfb() {
			return hide_zfb;
		}

		public long getPreferential_time() {
			return preferential_time;
		}

		public List<RechargeInfoDTO> getRecharge_info() {
			return recharge_info;
		}

		public void setHide_zfb(Integer hide_zfb) {
			this.hide_zfb = hide_zfb;
		}

		public void setPreferential_time(long preferential_time) {
			this.preferential_time = preferential_time;
		}

		public void setRecharge_info(List<RechargeInfoDTO> recharge_info) {
			this.recharge_info = recharge_info;
		}

		public static class RechargeInfoDTO  implements Serializable{

			private String description;
			private Integer is_show;
			/**
			 * key and selected are primitives and default to 0 and false, while the remaining
			 * numbers are boxed and may be null; unboxing price_pay or use_day without a null
			 * check throws NullPointerException.
			 */
			private int key;
			private String label;
			private Double price_day;
			private Double price_pay;
			private Double price_show;
			private Integer reduce;
			/**
			 * selected is the only field here with an is-style getter, isSelected, so bean-style
			 * access reads it through that name rather than getSelected.
			 */
			private boolean selected;
			private Integer type;
			private Integer use_day;
			private Integer user_id;

			public String getDescription() {
				return description;
			}

			public Integer getIs_show() {
				return is_show;
			}

			public int getKey() {
				return key;
			}

			public String getLabel() {
				return label;
			}

			public Double getPrice_day() {
				return price_day;
			}

			public Double getPrice_pay() {
				return price_pay;
			}

			public Double getPrice_show() {
				return price_show;
			}

			public Integer getReduce() {
				return reduce;
			}

			public Integer getType() {
				return type;
			}

			public Integer getUse_day() {
				return use_day;
			}

			public Integer getUser_id() {
				return user_id;
			}

			public boolean isSelected() {
				return selected;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setIs_show(Integer is_show) {
				this.is_show = is_show;
			}

			public void setKey(int key) {
				this.key = key;
			}

			public void setLabel(String label) {
				this.label = label;
			}

			public void setPrice_day(Double price_day) {
				this.price_day = price_day;
			}

			public void setPrice_pay(Double price_pay) {
				this.price_pay = price_pay;
			}

			public void setPrice_show(Double price_show) {
				this.price_show = price_show;
			}

			public void setReduce(Integer reduce) {
				this.reduce = reduce;
			}

			public void setSelected(boolean selected) {
				this.selected = selected;
			}

			public void setType(Integer type) {
				this.type = type;
			}

			public void setUse_day(Integer use_day) {
				this.use_day = use_day;
			}

			public void setUser_id(Integer user_id) {
				this.user_id = user_id;
			}
		}
	}


}
