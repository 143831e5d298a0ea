/*
 * Plain data holder that Gson fills from a JSON object through the @SerializedName keys: a
 * top-level code, ecp and message plus a nested DataDTO carrying challenge, amount and count
 * fields. Both classes only store and return values, with no checks or derived state, and both
 * implement Serializable so the outer object and its DataDTO can be serialized together.
 */
package com.dalnora.pack.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayVideoEntry implements Serializable{


	/**
	 * The annotation strings are the JSON keys Gson matches, so a Java field can be renamed freely
	 * but changing an annotation string changes which key fills it; a key missing from the JSON
	 * leaves an int field at 0.
	 */
	@SerializedName("code")
	private int code;
	@SerializedName("data")
	private DataDTO data;
	@SerializedName("ecp")
	private int ecp;
	@SerializedName("message")
	private String message;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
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

	public void setData(DataDTO data) {
		this.data = data;
	}

	public void setEcp(int ecp) {
		this.ecp = ecp;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static class DataDTO  implements Serializable{
		/**
		 * Boxed Boolean, unlike the primitive fields below, so it stays null when the key is
		 * absent; callers of getFinishChallengeFlag that unbox the result throw
		 * NullPointerException in that case.
		 */
		@SerializedName("finish_challenge_flag")
		private Boolean finishChallengeFlag;

		@SerializedName("achieve_amount")
		private double achieveAmount;
		@SerializedName("bubble_info")
		private String bubbleInfo;
		@SerializedName("extract_status")
		private int extractStatus;
		@SerializedName("tab_msg")
		private String tabMsg;
		@SerializedName("is_finish")
		private int isFinish;
		@SerializedName("reach_video_count")
		private int reachVideoCount;
		public double getAchieveAmount() {
			return achieveAmount;
		}

		public String getBubbleInfo() {
			return bubbleInfo;
		}

		public int getExtractStatus() {
			return extractStatus;
		}

		public Boolean getFinishChallengeFlag() {
			return finishChallengeFlag;
		}

		public int getIsFinish() {
			return isFinish;
		}

		public int getReachVideoCount() {
			return reachVideoCount;
		}

		public String getTabMsg() {
			return tabMsg;
		}

		public void setAchieveAmount(double achieveAmount) {
			this.achieveAmount = achieveAmount;
		}

		public void setBubbleInfo(String bubbleInfo) {
			this.bubbleInfo = bubbleInfo;
		}

		public void setExtractStatus(int extractStatus) {
			this.extractStatus = extractStatus;
		}

		public void setFinishChallengeFlag(Boolean finishChallengeFlag) {
			this.finishChallengeFlag = finishChallengeFlag;
		}

		public void setIsFinish(int isFinish) {
			this.isFinish = isFinish;
		}

		public void setReachVideoCount(int reachVideoCount) {
			this.reachVideoCount = reachVideoCount;
		}

		public void setTabMsg(String tabMsg) {
			this.tabMsg = tabMsg;
		}
	}


}
