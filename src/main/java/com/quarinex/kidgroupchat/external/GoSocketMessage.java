/*
 * Plain data model for a room message: room id, scene, a numeric message type and the message
 * text, held in public fields that also have getter and setter pairs.
 */
package com.quarinex.kidgroupchat.external;

import model.BaseModel;

public class GoSocketMessage implements BaseModel {

	public String room_id;
	public String scene;
	public int msg_type;
	public String msg;

	public String getRoom_id() {
		return room_id;
	}

	public String getScene() {
		return scene;
	}

	public int getMsg_type() {
		return msg_type;
	}

	public String getMsg() {
		return msg;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
