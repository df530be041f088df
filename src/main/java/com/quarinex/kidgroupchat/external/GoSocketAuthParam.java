/*
 * Data model for the authentication payload that GoSocketAuthBuilder fills and fastjson
 * serializes. It has two parts. goim_auth holds the user id, socket key, room id, platform code
 * and an accepts list. auth_extend holds a tenant id and a nested login of source, uid, device id
 * and token. The snake_case getter names give the matching JSON keys.
 */
package com.quarinex.kidgroupchat.external;

import model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class GoSocketAuthParam implements BaseModel {

	private GoimAuthEntity goim_auth;
	private AuthExtendEntity auth_extend;

	public GoimAuthEntity getGoim_auth() {
		return goim_auth;
	}

	public AuthExtendEntity getAuth_extend() {
		return auth_extend;
	}

	public void setGoim_auth(GoimAuthEntity goim_auth) {
		this.goim_auth = goim_auth;
	}

	public void setAuth_extend(AuthExtendEntity auth_extend) {
		this.auth_extend = auth_extend;
	}

	public static class GoimAuthEntity implements BaseModel {

		private int mid;
		private String key;
		private String room_id;
		private String platform;
		private List<Integer> accepts;

		public int getMid() {
			return mid;
		}

		public String getKey() {
			return key;
		}

		public String getRoom_id() {
			return room_id;
		}

		public String getPlatform() {
			return platform;
		}

		/**
		 * Creates the list on first access, so callers and the serializer never receive null, even
		 * after setAccepts(null).
		 */
		public List<Integer> getAccepts() {
			if (accepts == null) {
				accepts = new ArrayList<>();
			}
			return accepts;
		}

		public void setMid(int mid) {
			this.mid = mid;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setRoom_id(String room_id) {
			this.room_id = room_id;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		/**
		 * Also creates the list when it is absent, so the first add needs no prior setup.
		 */
		public void addAccepts(int accept) {
			if (accepts == null) {
				accepts = new ArrayList<>();
			}
			accepts.add(accept);
		}

		/**
		 * Replaces the list rather than clearing it, so a list handed in through setAccepts is
		 * left untouched.
		 */
		public void emptyAccepts() {
			accepts = new ArrayList<>();
		}

		public void setAccepts(List<Integer> accepts) {
			this.accepts = accepts;
		}
	}

	public static class AuthExtendEntity implements BaseModel {

		private int tenant_id;
		private Login login;

		public int getTenant_id() {
			return tenant_id;
		}

		public Login getLogin() {
			return login;
		}

		public void setTenant_id(int tenant_id) {
			this.tenant_id = tenant_id;
		}

		public void setLogin(Login login) {
			this.login = login;
		}

		public static class Login implements BaseModel {

			private int source;
			private int uid;
			private String device_id;
			private String token;

			public int getSource() {
				return source;
			}

			public int getUid() {
				return uid;
			}

			public String getDevice_id() {
				return device_id;
			}

			public String getToken() {
				return token;
			}

			public void setSource(int source) {
				this.source = source;
			}

			public void setUid(int uid) {
				this.uid = uid;
			}

			public void setDevice_id(String device_id) {
				this.device_id = device_id;
			}

			public void setToken(String token) {
				this.token = token;
			}
		}
	}
}
