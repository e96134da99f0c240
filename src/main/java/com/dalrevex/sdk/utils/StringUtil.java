/*
 * Serializes an object's own instance fields by reflection and wraps them as {"data":{...}}.
 */
package com.dalrevex.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class StringUtil {

	/**
	 * 把bean的字段转成JSON，放在返回对象的"data"中
	 */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		JSONObject data = new JSONObject();
		// Only fields declared by the bean's own class are read; a null value makes JSONObject.put
		// remove the key, so unset fields are absent.
		for (Field field : bean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			field.setAccessible(true);
			try {
				data.put(field.getName(), field.get(bean));
			} catch (IllegalAccessException e) {
				throw new JSONException(e.toString());
			}
		}
		return new JSONObject().put("data", data);
	}
}
