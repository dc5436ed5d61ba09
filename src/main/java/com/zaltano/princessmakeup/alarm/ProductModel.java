/*
 * Builds a product from a response that wraps the product fields in product_info and three rating
 * breakdowns under map (skins, ages, stars). fillFromJson first looks up all four nested objects
 * and fills the three StarLevelModel fields; if any lookup fails it shows a toast on the current
 * activity and returns without copying product fields. Otherwise it copies every product_info
 * field under its key constant, plus fav_type from the outer object. getSkin, getAge and getStar
 * read single entries from the breakdowns.
 */
package com.zaltano.princessmakeup.alarm;

import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.JsonFields;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品信息model
 *
 */
public final class ProductModel extends BaseModel implements Serializable {

	public static String PRODUCT_ID = "product_id";
	public static String CAT_ID = "cat_id";
	public static String BRAND_ID = "brand_id";
	public static String TAG_ID = "tag_id";
	public static String PRODUCT_NAME = "product_name";
	public static String IMAGE_URL = "image_url";
	public static String ATTRIBUTE = "attribute";
	public static String CAPACITY = "capacity";
	public static String PRICE = "price";
	public static String TIME = "time";
	public static String MEMO = "memo";
	public static String PUBLISHED = "published";
	public static String USEDS = "useds";
	public static String WANTUSES = "wantuses";
	public static String THREADS = "threads";
	public static String PINDEX = "pindex";
	public static String PHEAT = "pheat";
	public static String IMPORT_URL = "importUrl";
	public static String ADD_TIME = "add_time";
	public static String IS_DELETE = "is_delete";
	public static String FIX_STATUS = "fix_status";
	public static String FATHER_ID = "father_id";
	public static String RANK = "rank";
	public static String CAT_NAME = "cat_name";
	public static String DESC = "desc";
	public static String FAV_TYPE = "fav_type";
	public static String STARS_LEVEL = "starslevel";
	public static String STAR_SRC = "starsrc";
	/**
	 * Each breakdown starts as an empty model, so the getters never dereference null, even before
	 * fillFromJson runs or after it fails.
	 */
	private StarLevelModel skins = new StarLevelModel();
	private StarLevelModel ages = new StarLevelModel();
	private StarLevelModel stars = new StarLevelModel();

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			// Declared outside the try so the copy step after the catch can use it; that step is
			// reached only when the try completed, so it is non-null there.
			JSONObject proObj = null;
			try {
				proObj = ((JSONObject) obj).getJSONObject("product_info");
				JSONObject skinObj = ((JSONObject) obj).getJSONObject("map")
						.getJSONObject("skins");
				JSONObject ageObj = ((JSONObject) obj).getJSONObject("map")
						.getJSONObject("ages");
				JSONObject starObj = ((JSONObject) obj).getJSONObject("map")
						.getJSONObject("stars");
				// The breakdowns are filled only after all four lookups succeed. Example: a
				// response with product_info and map.skins but no map.ages throws at the ages
				// lookup, shows the toast, and leaves values and all three breakdowns unfilled.
				this.skins.fillFromJson(skinObj);
				this.ages.fillFromJson(ageObj);
				this.stars.fillFromJson(starObj);
			} catch (JSONException e) {
				// The toast goes to whatever activity AppContext reports as current; the early
				// return keeps values empty, so callers see no product fields.
				ToastUtils.makeText(AppContext.getInstance().getCurrentActivity(), "该产品不在架上了呢，去其他地方逛逛呗～", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				return;
			}
			JsonFields fields = new JsonFields(proObj);
			this.values.put(ProductModel.PRODUCT_ID, fields.get(PRODUCT_ID));
			this.values.put(ProductModel.CAT_ID, fields.get(CAT_ID));
			this.values.put(ProductModel.BRAND_ID, fields.get(BRAND_ID));
			this.values.put(ProductModel.TAG_ID, fields.get(TAG_ID));
			this.values.put(ProductModel.PRODUCT_NAME,
					fields.get(ProductModel.PRODUCT_NAME));
			this.values.put(ProductModel.IMAGE_URL, fields.get(IMAGE_URL));
			this.values.put(ProductModel.ATTRIBUTE, fields.get(ATTRIBUTE));
			this.values.put(ProductModel.CAPACITY, fields.get(CAPACITY));
			this.values.put(ProductModel.PRICE, fields.get(PRICE));
			this.values.put(ProductModel.TIME, fields.get(TIME));
			this.values.put(ProductModel.MEMO, fields.get(MEMO));
			this.values.put(ProductModel.PUBLISHED, fields.get(PUBLISHED));
			this.values.put(ProductModel.USEDS, fields.get(USEDS));
			this.values.put(ProductModel.WANTUSES, fields.get(WANTUSES));
			this.values.put(ProductModel.THREADS, fields.get(THREADS));
			this.values.put(ProductModel.PINDEX, fields.get(PINDEX));
			this.values.put(ProductModel.PHEAT, fields.get(PHEAT));
			this.values.put(ProductModel.IMPORT_URL, fields.get(IMPORT_URL));
			this.values.put(ProductModel.ADD_TIME, fields.get(ADD_TIME));
			this.values.put(ProductModel.IS_DELETE, fields.get(IS_DELETE));
			this.values.put(ProductModel.FIX_STATUS, fields.get(FIX_STATUS));
			this.values.put(ProductModel.FATHER_ID, fields.get(FATHER_ID));
			this.values.put(ProductModel.RANK, fields.get(RANK));
			this.values.put(ProductModel.CAT_NAME, fields.get(CAT_NAME));
			this.values.put(ProductModel.DESC, fields.get(DESC));
			this.values.put(ProductModel.STARS_LEVEL, fields.get(STARS_LEVEL));
			this.values.put(ProductModel.STAR_SRC, fields.get(STAR_SRC));
			// fav_type is read from the outer response, not from product_info, through the static
			// JsonFields.get helper.
			this.values.put(ProductModel.FAV_TYPE, JsonFields.get((JSONObject) obj, FAV_TYPE));
		}
	}

	/**
	 * Looks up one entry of the skins breakdown; the keys it holds are the ones StarLevelModel
	 * copies, "1" to "5".
	 */
	public final Object getSkin(String str) {
		return this.skins.getValue(str);
	}

	/**
	 * Same lookup against the ages breakdown.
	 */
	public final Object getAge(String str) {
		return this.ages.getValue(str);
	}

	/**
	 * Same lookup against the stars breakdown.
	 */
	public final Object getStar(String str) {
		return this.stars.getValue(str);
	}

}
