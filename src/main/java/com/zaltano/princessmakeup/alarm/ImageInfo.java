/*
 * Copies four image fields from a JSON object into the values map inherited from BaseModel. The
 * key names sit in public static fields, so readers of values can look entries up with the same
 * strings; a null source is ignored.
 */
package com.zaltano.princessmakeup.alarm;

import java.io.Serializable;

import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;

public final class ImageInfo extends BaseModel implements Serializable
{
  public static String aidKey = "aid";
  public static String imageUrlKey = "image_url";
  public static String widthKey = "width";
  public static String heightKey = "height";

  public final void parseImage(Object source)
  {
    if (source != null)
    {
      JsonFields fields = new JsonFields((JSONObject)source);
      this.values.put(aidKey, fields.get(aidKey));
      this.values.put(imageUrlKey, fields.get(imageUrlKey));
      this.values.put(widthKey, fields.get(widthKey));
      this.values.put(heightKey, fields.get(heightKey));
    }
  }
}
