/*
 * Holds one shake result with type, value, icon, title and desc entries, either parsed from JSON
 * or set to one of two fixed end states.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * 摇一摇model
 *
 */
public final class ShakeModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonField = new JsonFields((JSONObject)obj);
			this.values.put("type", jsonField.get("type"));
			this.values.put("value", jsonField.get("value"));
			this.values.put("icon", jsonField.get("icon"));
			this.values.put("title", jsonField.get("title"));
			this.values.put("desc", jsonField.get("desc"));
		}		
	}
	
	/**
	 * 设置今天摇一摇机会用完时的默认数据
	 */
	public final void fillDefaultEnd(){
		// Writes the same five keys as fillFromJson, so readers need no special case; type is
		// "end" and value 0 here and in fillNetworkError, so only title and desc tell the two
		// states apart.
		this.values.put("type", "end");
		this.values.put("value", 0);
		this.values.put("icon", "http://static.center.app.example/shakeend.png");
		this.values.put("title", "不要太贪心哦");
		this.values.put("desc", "今天摇一摇的机会用完了");		
	}
	
	/**
	 * 设置网络异常时的默认数据
	 */
	public final void fillNetworkError(){
		this.values.put("type", "end");
		this.values.put("value", 0);
		this.values.put("icon", "http://static.center.app.example/shakeend.png");
		this.values.put("title", "网络给不力啊");
		this.values.put("desc", "赶快检查一下网络连接吧");		
	}
}
