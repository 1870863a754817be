/*
 * Converts value objects to and from JSON text with org.json. Parse methods read known keys into a
 * new value object or list; on a JSONException they print the stack trace and return what was
 * filled so far. Build methods write a JSON object from their arguments with a JSONStringer. Some
 * parsers pass nested JSON on as text: parseSortTreeList output feeds parseSortGroup, which calls
 * parseProductSortList, and parseOrderList calls parseTopGoods and parseCoupons for each order.
 * parseShopCart and buildCartOrderBody share the ShoppingCart shape of selected items paired with
 * quantities by position. The class holds no state.
 */
package com.telneza.utils;

import com.baidu.mapapi.model.LatLng;
import com.shop.vo.CategoryItem;
import com.shop.vo.SortTreeEntry;
import com.shop.vo.PagedList;
import com.shop.vo.Coupon;
import com.shop.vo.ServicePoint;
import com.shop.vo.GeoPoint;
import com.shop.vo.DeliveryTimeSegment;
import com.shop.vo.Product;
import com.shop.vo.OrderCount;
import com.shop.vo.PurchaseRecord;
import com.shop.vo.OrderRecord;
import com.shop.vo.UserAccountInfo;
import com.shop.vo.FreightRule;
import com.shop.vo.UnreadCount;
import com.shop.vo.PushMessage;
import com.shop.vo.SortGroup;
import com.shop.vo.NearbyServicePoint;
import com.shop.vo.UserCoupon;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.ProductSales;
import com.shop.vo.ShoppingCart;
import com.shop.vo.Notice;
import com.shop.vo.CartItem;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.ProductDetail;
import com.shop.vo.TopGoodsSimple;
import com.shop.vo.OrderAvailability;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * Lists are returned as raw List, so callers must cast each element to the type the method adds,
 * for example Product from parseProductList or UserCoupon from parseCoupons.
 */
public class JsonMapper {

	/**
	 * Reads a JSON array of objects into DeliveryTimeSegment entries. Both keys use optString, so
	 * a missing key gives an empty string instead of an error. Only text that is not an array, or
	 * an element that is not an object, stops the loop, and the entries read before it are kept.
	 */
	public static List parseTimeSegments(String str) {
		List list = new ArrayList();

		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);

				DeliveryTimeSegment entity = new DeliveryTimeSegment();
				entity.setLocalTimeSegment(jsonobject.optString("FullLocalStringTimeSegement"));

				entity.setTimeSegment(jsonobject.optString("FullStringTimeSegement"));
				list.add(entity);
			}

		} catch (JSONException e) {
			// The error is only printed, so the caller gets the list built so far and cannot tell
			// a failure from a shorter input.
			e.printStackTrace();
		}

		return list;
	}

	public static UnreadCount parseUnreadCount(String str) {
		// Both counts are required. If UnReadOrderCount is missing, neither count is set; if only
		// UnReadPushMessageCount is missing, the order count is kept. Text that holds a JSON array
		// or a bare value makes the cast to JSONObject throw ClassCastException, which is not
		// caught; this holds for every tokener-based parser here.
		JSONTokener jsontokener = new JSONTokener(str);
		UnreadCount unreadCount = new UnreadCount();

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			unreadCount.setUnreadOrderCount(jsonobject.getInt("UnReadOrderCount"));
			unreadCount.setUnreadMessageCount(jsonobject.getInt("UnReadPushMessageCount"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return unreadCount;
	}

	/**
	 * Expects the shape built by parseSortTreeList: parentSortJson holds the parent sort as a JSON object
	 * and childSortsJson holds the child sorts as a JSON array. The child list is parsed even when the
	 * parent object fails.
	 */
	public static SortGroup parseSortGroup(SortTreeEntry entry) {
		SortGroup sortGroup = new SortGroup();

		// If the parent fails, sort id, product count and name keep their SortGroup defaults.
		// SortName is read last, so a missing SortName still keeps the id and the count.
		JSONTokener jsontokener = new JSONTokener(entry.getParentSortJson());
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			sortGroup.setSortId(jsonobject.getInt("SortId"));
			sortGroup.setProductCount(jsonobject.getInt("ProductCount"));
			sortGroup.setSortName(jsonobject.getString("SortName"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The items list comes back empty when childSortsJson is not array text, because
		// parseProductSortList catches its own error.
		List items = parseProductSortList(entry.getChildSortsJson());

		sortGroup.setItems(items);

		return sortGroup;
	}

	/**
	 * UserId through Point are required. The remaining fields fall back to "" or NaN, so a missing
	 * Cost gives a cost of NaN.
	 */
	public static UserAccountInfo parseUserInfo(String str) {
		UserAccountInfo userAccount = new UserAccountInfo();

		JSONTokener jsontokener = new JSONTokener(str);
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			userAccount.setUserId(jsonobject.getString("UserId"));
			userAccount.setRealName(jsonobject.getString("UserName"));
			userAccount.setStoreName(jsonobject.getString("StoreName"));

			// Reading stops at the first missing required key. For example, with no StoreName,
			// UserId and RealName are set but every later field, including the optional ones,
			// stays unset.
			userAccount.setLoginAccount(jsonobject.getString("LoginAccount"));
			userAccount.setPoint(jsonobject.getInt("Point"));
			userAccount.setRegisterTime(jsonobject.optString("RegisterTimeStr"));
			userAccount.setExpireTime(jsonobject.optString("ExpireTimeStr"));

			userAccount.setCurrentServiceTime(jsonobject.optString("CurrentServiceTime"));
			userAccount.setVipRegisterCode(jsonobject.optString("VIPRegisterCode"));

			userAccount.setCost(jsonobject.optDouble("Cost"));

			userAccount.setSaveAmount(jsonobject.optDouble("UserSaveAmount"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return userAccount;
	}

	/**
	 * Writes {"shopCart":[{"ProductId":…,"Quantity":…},…],"userIdStr":…,"loginaccount":…}. An
	 * empty selection gives "shopCart":[].
	 */
	public static String buildCartOrderBody(ShoppingCart shopCart, String userId, String loginName) {
		JSONStringer jsonstringer = new JSONStringer();
		JSONObject jsonobject = null;

		JSONArray jsonarraywrap = new JSONArray();

		// Quantities are paired with items by position, so getQuantities() must have at least
		// as many entries as getSelectedItems(). A shorter array throws
		// ArrayIndexOutOfBoundsException, which is not caught here.
		for (int i = 0; i < shopCart.getSelectedItems().size(); i++) {
			jsonobject = new JSONObject();
			try {
				// Every selected item must be a Product, or the cast throws
				// ClassCastException.
				jsonobject.put("ProductId", ((Product) shopCart.getSelectedItems().get(i)).getProductId());
				jsonobject.put("Quantity", shopCart.getQuantities()[i]);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			jsonarraywrap.put(jsonobject);
		}

		try {
			jsonstringer.object();
			// value with a JSONArray nests the array in the output rather than quoting it as a
			// string.
			jsonstringer.key("shopCart").value(jsonarraywrap);
			jsonstringer.key("userIdStr").value(userId);
			jsonstringer.key("loginaccount").value(loginName);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonstringer.toString();
	}

	/**
	 * Produces {"loginaccount":…,"password":…}, with keys in the order they are written.
	 */
	public static String buildLoginBody(String loginName, String password) {

		// 创建JSONStringer对象
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("loginaccount").value(loginName);
			jsonstringer.key("password").value(password);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * messageType is concatenated into a string, so 3 is sent as the quoted "3". The key is
	 * LoginAccount here but loginaccount in buildLoginBody, and JSON keys are case sensitive.
	 */
	public static String buildMessageRequestBody(String userId, String loginName, int messageType) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("userIdStr").value(userId);
			jsonstringer.key("LoginAccount").value(loginName);
			jsonstringer.key("messageType").value("" + messageType);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * The order id and the three ratings are written as JSON numbers, and no range check is made
	 * on them here. The comment text is written as a string.
	 */
	public static String buildCommentBody(String userId, String loginName, int orderId, int foodTaste, int deliverSpeed,
			int serviceAttitude, String comment) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("userIdStr").value(userId);
			jsonstringer.key("LoginAccount").value(loginName);

			jsonstringer.key("OrderId").value(orderId);
			jsonstringer.key("FoodTaste").value(foodTaste);
			jsonstringer.key("DeliverSpeed").value(deliverSpeed);
			jsonstringer.key("ServiceAttitude").value(serviceAttitude);
			jsonstringer.key("Comment").value(comment);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * TerminalType is always the string "1", whatever the arguments are.
	 */
	public static String buildDeviceTokenBody(String userIdStr, String LoginAccount, String DeviceToken) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("UserIdStr").value(userIdStr);
			jsonstringer.key("LoginAccount").value(LoginAccount);
			jsonstringer.key("DeviceToken").value(DeviceToken);
			jsonstringer.key("TerminalType").value("1");
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Writes the four arguments under RegisterId, Phone, NewPwd and ConfrimPwd. The two passwords
	 * are not compared here.
	 */
	public static String buildResetPasswordBody(String registerId, String phone, String passwordNew,
			String confirmPassword) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("RegisterId").value(registerId);
			jsonstringer.key("Phone").value(phone);
			jsonstringer.key("NewPwd").value(passwordNew);
			jsonstringer.key("ConfrimPwd").value(confirmPassword);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Int and double arguments are written as JSON numbers and the rest as strings. A NaN or
	 * infinite CalculateDistance or SaveAmount makes value throw JSONException, which is caught,
	 * and the returned text is then not a complete object.
	 */
	public static String buildOrderSubmitBody(String userIdStr, String LoginAccount, String AddressId,
			String ProductCoupon, String FreightCoupon, int FreightType, int ServicePointId, double CalculateDistance,
			double SaveAmount, String OrderMemo, String PredictSendTime) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("UserIdStr").value(userIdStr);
			jsonstringer.key("LoginAccount").value(LoginAccount);
			jsonstringer.key("AddressId").value(AddressId);
			jsonstringer.key("ProductCoupon").value(ProductCoupon);
			jsonstringer.key("FreightCoupon").value(FreightCoupon);
			jsonstringer.key("FreightType").value(FreightType);
			jsonstringer.key("ServicePointId").value(ServicePointId);
			jsonstringer.key("CalculateDistance").value(CalculateDistance);
			jsonstringer.key("SaveAmount").value(SaveAmount);
			jsonstringer.key("OrderMemo").value(OrderMemo);
			jsonstringer.key("PredictSendTime").value(PredictSendTime);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Lat and Lng arrive as strings and are written as JSON strings, for example "Lat":"31.2", not
	 * as numbers.
	 */
	public static String buildAddressBody(String registerId, String mobile, String realName, String contactAddress,
			String lat, String lng) {

		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("RegisterId").value(registerId);
			jsonstringer.key("Mobile").value(mobile);
			jsonstringer.key("RealName").value(realName);
			jsonstringer.key("ContactAddress").value(contactAddress);
			jsonstringer.key("Lat").value(lat);
			jsonstringer.key("Lng").value(lng);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * IsAgree is written as a JSON boolean, true or false, not as text.
	 */
	public static String buildSmsLoginBody(String phone, String sMSCode, boolean IsAgree) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("Phone").value(phone);
			jsonstringer.key("SMSCode").value(sMSCode);
			jsonstringer.key("IsAgree").value(IsAgree);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Writes the same Phone, SMSCode and IsAgree keys as buildSmsLoginBody, plus both passwords,
	 * which are not compared here.
	 */
	public static String buildRegisterBody(String phone, String sMSCode, boolean IsAgree, String passWord,
			String ConfirmPwd) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("Phone").value(phone);
			jsonstringer.key("SMSCode").value(sMSCode);
			jsonstringer.key("IsAgree").value(IsAgree);
			jsonstringer.key("PassWord").value(passWord);
			jsonstringer.key("ConfrimPwd").value(ConfirmPwd);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Each id is added as a JSON string, and an empty array gives "RecordIdList":[]. The keys
	 * written are RecordIdList and UserIdStr, whatever the parameter names.
	 */
	public static String buildDeleteRecordsBody(String UserId, String LoginAccount, String[] messageIdList) {
		JSONStringer jsonstringer = new JSONStringer();
		JSONArray jsonarraywrap = new JSONArray();
		for (int i = 0; i < messageIdList.length; i++) {
			jsonarraywrap.put(messageIdList[i]);
		}

		try {
			jsonstringer.object();
			jsonstringer.key("RecordIdList").value(jsonarraywrap);
			jsonstringer.key("LoginAccount").value(LoginAccount);
			jsonstringer.key("UserIdStr").value(UserId);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Order ids are written as JSON numbers, so {1, 5} gives "orderIdList":[1,5]. state and userId
	 * stay strings.
	 */
	public static String buildOrderIdsBody(int[] orderIds, String state, String userId) {
		JSONStringer jsonstringer = new JSONStringer();
		JSONArray jsonarraywrap = new JSONArray();
		for (int i = 0; i < orderIds.length; i++) {
			jsonarraywrap.put(orderIds[i]);
		}

		try {
			jsonstringer.object();
			jsonstringer.key("orderIdList").value(jsonarraywrap);
			jsonstringer.key("state").value(state);
			jsonstringer.key("userId").value(userId);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * List is kept as text for a later list parse. The five counts are required ints read in the
	 * order shown, so a missing PageIndex keeps List and PageCount but leaves the rest at their
	 * defaults.
	 */
	public static PagedList parsePagedList(String str) {
		PagedList entity = new PagedList();
		JSONTokener jsontokener = new JSONTokener(str);

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			entity.setList(jsonobject.getString("List"));
			entity.setPageCount(jsonobject.getInt("PageCount"));
			entity.setPageIndex(jsonobject.getInt("PageIndex"));
			entity.setPageLength(jsonobject.getInt("PageLength"));
			entity.setPageSize(jsonobject.getInt("PageSize"));
			entity.setTotalCount(jsonobject.getInt("TotalCount"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * Produces {"Phone":…,"SMSCode":…} with both values written as strings.
	 */
	public static String buildSmsVerifyBody(String phone, String sMSCode) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("Phone").value(phone);
			jsonstringer.key("SMSCode").value(sMSCode);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Writes the three arguments as strings under applyerName, applyPhone and applyAddress.
	 */
	public static String buildApplyBody(String applyerName, String applyPhone, String applyAddress) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("applyerName").value(applyerName);
			jsonstringer.key("applyPhone").value(applyPhone);
			jsonstringer.key("applyAddress").value(applyAddress);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * The phone key here is applyphone, with a lower-case p, while buildApplyBody writes
	 * applyPhone.
	 */
	public static String buildAgentApplyBody(String applyerName, String applyphone, String agentName) {

		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("applyerName").value(applyerName);
			jsonstringer.key("applyphone").value(applyphone);
			jsonstringer.key("agentName").value(agentName);

			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * Keys read with get methods are required. A missing one drops that product and every product
	 * after it, while earlier ones are kept. The three flags default to false and LimitSalesNumber
	 * to NaN when missing.
	 */
	public static List parseProductList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				Product product = new Product();

				product.setProductId(jsonobject.getString("ProductId"));
				product.setBarCode(jsonobject.getString("BarCode"));
				product.setThumbImgPath("" + jsonobject.getString("ThumbImgPath"));
				product.setProductName(jsonobject.getString("ProductName"));

				product.setRetailPrice(jsonobject.getDouble("RetailPrice"));
				product.setUnit(jsonobject.getString("ProductUnit"));
				product.setTradePrice(jsonobject.getDouble("TradePrice"));

				product.setOwnCode(jsonobject.getString("OwnCode"));
				product.setNewProduct(jsonobject.optBoolean("IsNewProduct", false));
				product.setPromotion(jsonobject.optBoolean("IsPromotion", false));

				product.setRecommend(jsonobject.optBoolean("IsRecommend", false));
				product.setLimitSalesNumber(jsonobject.optDouble("LimitSalesNumber"));
				product.setTotalSalesLimit(jsonobject.getDouble("TotalSalesLimit"));

				product.setRemains(jsonobject.getDouble("Remains"));
				product.setViews(jsonobject.getInt("Views"));
				product.setSells(jsonobject.getDouble("Sells"));

				list.add(product);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Both image arrays have exactly eight slots, filled from keys numbered 1 to 8.
	 */
	public static ProductDetail parseProductDetail(String str) {
		ProductDetail entity = new ProductDetail();
		JSONTokener jsontokener = new JSONTokener(str);
		String[] detailImgs = new String[8];
		String[] thumbImgs = new String[8];
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			entity.setGoodsId(jsonobject.getString("ProductId"));
			entity.setBarcode(jsonobject.getString("BarCode"));

			entity.setThumbImgPath("" + jsonobject.getString("ThumbImgPath"));
			entity.setGoodsName(jsonobject.getString("ProductName"));

			entity.setGoodsPrice(jsonobject.getDouble("RetailPrice"));
			entity.setUnit(jsonobject.getString("ProductUnit"));

			entity.setStandard(jsonobject.getString("ProductStandard"));

			entity.setInstruction(jsonobject.getString("ProductIntroduce"));
			entity.setOwnCode(jsonobject.getString("OwnCode"));

			entity.setTradePrice(jsonobject.getDouble("TradePrice"));
			// IsExchange is required and is read before the sale status, so if it is missing,
			// every later field stays unset.
			entity.setExchangeable(jsonobject.getBoolean("IsExchange"));

			// FoodsOnType 为空时记为 -1
			if (!jsonobject.optString("FoodsOnType").equals("")) {
				// If FoodsOnType is present but not an integer, getInt throws and parsing ends
				// here.
				entity.setSaleStatus(jsonobject.getInt("FoodsOnType"));
			} else {
				entity.setSaleStatus(-1);
			}

			// Through getString a JSON null reads back as the text "null". So both a JSON null and
			// the literal string "null" become an empty detail HTML.
			if (jsonobject.getString("ProductNote").equals("null")) {
				entity.setDetailHtml("");
			} else {
				entity.setDetailHtml(jsonobject.getString("ProductNote"));
			}

			// Sells and Views are kept as text here, while parseProductList reads them as numbers.
			entity.setSalesCount(jsonobject.getString("Sells"));
			entity.setViews(jsonobject.getString("Views"));
			entity.setNewProduct(jsonobject.optBoolean("IsNewProduct", false));
			entity.setPromotion(jsonobject.optBoolean("IsPromotion", false));
			entity.setRecommend(jsonobject.optBoolean("IsRecommend", false));

			entity.setLimitSalesNumber(jsonobject.optDouble("LimitSalesNumber"));
			entity.setTotalSalesLimit(jsonobject.getDouble("TotalSalesLimit"));

			entity.setStock(jsonobject.getDouble("Remains"));

			// Each of ProductDetailsImg1 to ProductDetailsImg8 is required. If ProductDetailsImg3
			// is missing, getString throws before setImageUrls, so imageUrls stays unset and the
			// thumbnail loop never runs.
			for (int i = 0; i < 8; i++) {
				detailImgs[i] = "" + jsonobject.getString("ProductDetailsImg" + String.valueOf(i + 1));
			}
			entity.setImageUrls(detailImgs);
			// Same rule for ProductThumbImg1 to ProductThumbImg8; thumbImageUrls stay unset if any of them
			// is missing.
			for (int i = 0; i < 8; i++) {
				thumbImgs[i] = "" + jsonobject.getString("ProductThumbImg" + String.valueOf(i + 1));
			}
			entity.setThumbImageUrls(thumbImgs);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * Writes userId, productName and suggestion as strings, in that order.
	 */
	public static String buildSuggestionBody(String userId, String productName, String suggestion) {
		JSONStringer jsonstringer = new JSONStringer();
		try {
			jsonstringer.object();
			jsonstringer.key("userId").value(userId);
			jsonstringer.key("productName").value(productName);
			jsonstringer.key("suggestion").value(suggestion);
			jsonstringer.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonstringer.toString();
	}

	/**
	 * A missing ChildFoodSorts or ParentProductSort ends the loop, and the entries read so far are
	 * kept.
	 */
	public static List parseSortTreeList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);

				SortTreeEntry cateTree = new SortTreeEntry();

				// parseSortGroup consumes these two: it parses childSortsJson as an array and parentSortJson as an
				// object.
				cateTree.setChildSortsJson(jsonobject.getString("ChildFoodSorts"));
				cateTree.setParentSortJson(jsonobject.getString("ParentProductSort"));

				list.add(cateTree);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Builds CategoryItem entries in which SortName becomes the label. All three keys are
	 * required, so a bad element drops itself and the rest.
	 */
	public static List parseProductSortList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				CategoryItem item = new CategoryItem();

				item.setProductCount(jsonobject.getInt("ProductCount"));
				item.setSortId(jsonobject.getInt("SortId"));
				item.setLabel(jsonobject.getString("SortName"));

				list.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Every key is required, including Quantity and AppendQuantity. The first element missing one,
	 * and every element after it, is left out.
	 */
	public static List parseCartItems(String body) {
		List list = new ArrayList();

		try {
			JSONArray jsonarray = new JSONArray(body);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				CartItem cartItem = new CartItem();

				cartItem.setProductId(jsonobject.getString("ProductId"));
				cartItem.setBarCode(jsonobject.getString("BarCode"));
				cartItem.setOwnCode(jsonobject.getString("OwnCode"));
				cartItem.setThumbImgPath("" + jsonobject.getString("ThumbImgPath"));

				cartItem.setProductName(jsonobject.getString("ProductName"));
				cartItem.setRetailPrice(jsonobject.getDouble("RetailPrice"));
				cartItem.setUnit(jsonobject.getString("ProductUnit"));

				cartItem.setTradePrice(jsonobject.getDouble("TradePrice"));
				cartItem.setQuantity(jsonobject.getInt("Quantity"));
				cartItem.setAppendQuantity(jsonobject.getInt("AppendQuantity"));

				list.add(cartItem);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Builds the cart shape that buildCartOrderBody reads, where product i is paired with nums[i].
	 */
	public static ShoppingCart parseShopCart(String str) {
		List list = new ArrayList();
		ShoppingCart shopcart = new ShoppingCart();
		// 数组解析失败时为 null，条目解析失败时保留已读取的数量
		int[] nums = null;
		try {
			JSONArray jsonarray = new JSONArray(str);

			// nums is sized to the whole array before any entry is read, so a failing entry leaves
			// the trailing slots at 0. For example, three entries whose second lacks ProductId
			// give one product and nums [q0, 0, 0].
			nums = new int[jsonarray.length()];
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				Product product = new Product();

				product.setProductId(jsonobject.getString("ProductId"));
				product.setBarCode(jsonobject.getString("BarCode"));

				product.setOwnCode(jsonobject.getString("OwnCode"));
				product.setThumbImgPath("" + jsonobject.getString("ThumbImgPath"));
				product.setProductName(jsonobject.getString("ProductName"));

				product.setRetailPrice(jsonobject.getDouble("RetailPrice"));
				// Here the unit key is Unit, while parseProductList and parseCartItems read
				// ProductUnit.
				product.setUnit(jsonobject.getString("Unit"));
				product.setTradePrice(jsonobject.getDouble("TradePrice"));

				product.setSells(jsonobject.getInt("Sells"));

				list.add(product);

				// Quantity is read after the product is added. So if the second of three entries
				// lacks Quantity, the result has two products with nums [q0, 0, 0].
				nums[i] = jsonobject.getInt("Quantity");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		shopcart.setSelectedItems(list);
		shopcart.setQuantities(nums);

		return shopcart;
	}

	/**
	 * @param str json字符串
	 * @return 商品的简单信息对象
	 */
	public static TopGoodsSimple parseTopGoods(String str) {
		// All eight keys are required. parseOrderList calls this with the text of each order's
		// TopOneProductDetail.
		TopGoodsSimple entity = new TopGoodsSimple();
		JSONTokener jsontokener = new JSONTokener(str);

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			entity.setGoodsID(jsonobject.getString("ProductId"));
			entity.setBarCode(jsonobject.getString("BarCode"));
			entity.setGoodsImgUrl("" + jsonobject.getString("ThumbImgPath"));
			entity.setGoodsName(jsonobject.getString("ProductName"));
			entity.setGoodsPrice(jsonobject.getDouble("RetailPrice"));

			entity.setGoodsTradePrice(jsonobject.getDouble("TradePrice"));
			entity.setGoodsNum(jsonobject.getInt("Quantity"));
			entity.setGoodsUnit(jsonobject.getString("ProductUnit"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * Every key is required except ReceiveAddressLat, ReceiveAddressLng and CalculateDistance. One
	 * order missing, for example, Contacter ends the list at that order.
	 */
	public static List parseOrderList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				OrderRecord order = new OrderRecord();

				order.setFreight(jsonobject.getDouble("Freight"));
				order.setOrderSn(jsonobject.getString("OrderId"));
				order.setStatus(jsonobject.getInt("OrderState"));
				order.setCreateTime(jsonobject.getString("OrderSubmitTimeStr"));

				order.setTotalPrice(jsonobject.getDouble("OrderSum"));
				order.setConsignee(jsonobject.getString("Contacter"));
				order.setContactAddress(jsonobject.getString("ContacterAddress"));

				order.setContactPhone(jsonobject.getString("ContacterPhone"));
				// A JSON null gives an empty TopGoodsSimple. Any other value is read as text and
				// parsed again by parseTopGoods, which catches its own errors.
				if (jsonobject.get("TopOneProductDetail") == JSONObject.NULL) {
					order.setGoods(new TopGoodsSimple());
				} else {
					order.setGoods(parseTopGoods(jsonobject.getString("TopOneProductDetail")));
				}
				// The Coupons key must be present. Its text goes to parseCoupons, which returns an
				// empty list when that text is not an array.
				order.setCouponList(parseCoupons(jsonobject.getString("Coupons")));

				order.setFreightType(jsonobject.getString("FreightType"));
				order.setFreightTypeText(jsonobject.getString("FreightTypeStr"));
				order.setPredictSendTime(jsonobject.getString("PredictSendTime"));

				order.setConnectedServicePoint(jsonobject.getString("ConnectedServicePoint"));
				order.setServicePointId(jsonobject.getString("ServicePoint"));
				// Missing receiver coordinates become NaN, not 0.
				order.setReceiverLat(jsonobject.optDouble("ReceiveAddressLat"));

				order.setReceiverLng(jsonobject.optDouble("ReceiveAddressLng"));

				// 距离缺失时记为 0
				if ((new Double(jsonobject.optDouble("CalculateDistance"))).isNaN()) {
					order.setDistance(0.0D);
				} else {
					order.setDistance(jsonobject.optDouble("CalculateDistance"));
				}
				list.add(order);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Applies the same keys and defaults as parseAddress to each array element. A missing required
	 * key drops that address and all later ones.
	 */
	public static List parseAddressList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				ReceiverAddress entity = new ReceiverAddress();

				entity.setAddress(jsonobject.getString("Address"));
				entity.setAddressId(jsonobject.getInt("AddressId"));
				entity.setDefaultAddress(jsonobject.getBoolean("IsDefaultAddress"));

				entity.setReceiverName(jsonobject.getString("ReceiverName"));
				entity.setReceiverTel(jsonobject.getString("ReceiverTel"));
				entity.setUserId(jsonobject.getInt("UserId"));

				entity.setLat(jsonobject.optDouble("Lat"));
				entity.setLng(jsonobject.optDouble("Lng"));

				list.add(entity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	public static ReceiverAddress parseAddress(String str) {
		// Lat and Lng default to NaN when missing, and the six other keys are required. A failure
		// returns the address filled up to the failing key.
		ReceiverAddress entity = new ReceiverAddress();
		JSONTokener jsontokener = new JSONTokener(str);
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			entity.setAddress(jsonobject.getString("Address"));
			entity.setAddressId(jsonobject.getInt("AddressId"));
			entity.setDefaultAddress(jsonobject.getBoolean("IsDefaultAddress"));

			entity.setReceiverName(jsonobject.getString("ReceiverName"));
			entity.setReceiverTel(jsonobject.getString("ReceiverTel"));
			entity.setUserId(jsonobject.getInt("UserId"));

			entity.setLat(jsonobject.optDouble("Lat"));
			entity.setLng(jsonobject.optDouble("Lng"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}

	public static GeoPoint parseLocation(String str) {
		JSONTokener jsontokener = new JSONTokener(str);
		// All three keys are required, and Time is kept as text.
		GeoPoint location = new GeoPoint();

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			location.setLat(jsonobject.getDouble("Lat"));
			location.setLng(jsonobject.getDouble("Lng"));
			location.setTime(jsonobject.getString("Time"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return location;
	}

	public static LatLng parseShopLocation(String str) {
		JSONTokener jsontokener = new JSONTokener(str);

		// Unlike the other parsers, this returns null rather than an empty object when the text
		// fails or ShopLat or ShopLng is missing, so callers must check for null.
		LatLng point = null;
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			double latitude = jsonobject.getDouble("ShopLat");
			double longitude = jsonobject.getDouble("ShopLng");
			point = new LatLng(latitude, longitude);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return point;
	}

	/**
	 * @param str
	 * @return VO对象保存接口返回的布尔值，整形数据和字符串
	 */
	public static OrderAvailability parseOrderAvailability(String str) {
		// CanOrder is read first, so if it is missing nothing is set. Day, Month and Year are
		// required ints, and TimeSpan and Now are kept as text.
		JSONTokener jsontokener = new JSONTokener(str);
		OrderAvailability availability = new OrderAvailability();
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			availability.setOrderable(jsonobject.getBoolean("CanOrder"));
			availability.setDay(jsonobject.getInt("Day"));
			availability.setMonth(jsonobject.getInt("Month"));
			availability.setYear(jsonobject.getInt("Year"));
			availability.setTimeSpan(jsonobject.getString("TimeSpan"));
			availability.setNow(jsonobject.getString("Now"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return availability;
	}

	/**
	 * All five keys are required, and Quantity is kept as text rather than a number.
	 */
	public static List parsePurchaseRecords(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				PurchaseRecord purchaseRecord = new PurchaseRecord();

				purchaseRecord.setBoughtTime(jsonobject.getString("BoughtTimeStr"));
				purchaseRecord.setPartialHideUserName(jsonobject.getString("PartialHideUserName"));
				purchaseRecord.setQuantity(jsonobject.getString("Quantity"));

				purchaseRecord.setUnit(jsonobject.getString("Unit"));
				purchaseRecord.setUserName(jsonobject.getString("UserName"));

				list.add(purchaseRecord);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Every key is required. ServicePointImg is read before ReferrerId, so a missing ReferrerId
	 * still keeps the image path.
	 */
	public static ServicePoint parseServicePoint(String str) {
		JSONTokener jsontokener = new JSONTokener(str);
		ServicePoint servicePoint = new ServicePoint();
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			servicePoint.setAddress(jsonobject.getString("AddressDetail"));
			servicePoint.setMobile(jsonobject.getString("Mobile"));
			servicePoint.setReferCode(jsonobject.getString("ReferCode"));
			servicePoint.setName(jsonobject.getString("ReferrerName"));

			servicePoint.setState(jsonobject.getInt("State"));

			servicePoint.setLatitude(jsonobject.getDouble("Lat"));
			servicePoint.setLongitude(jsonobject.getDouble("Lng"));
			servicePoint.setOpen(jsonobject.getBoolean("OpenOrClosed"));

			servicePoint.setServiceTime(jsonobject.getString("ServiceTime"));
			servicePoint.setPhone(jsonobject.getString("ServicePhone"));

			servicePoint.setImagePath(jsonobject.getString("ServicePointImg"));
			servicePoint.setServiceId(jsonobject.getInt("ReferrerId"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return servicePoint;
	}

	/**
	 * Most keys are optional here: text becomes "", State becomes 0, coordinates become NaN and
	 * OpenOrClosed becomes false. ReferrerId and ServicePointImg are required, and a missing one
	 * ends the list.
	 */
	public static List parseServicePointList(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				ServicePoint servicePoint = new ServicePoint();

				servicePoint.setAddress(jsonobject.optString("AddressDetail"));
				servicePoint.setMobile(jsonobject.optString("Mobile"));
				servicePoint.setReferCode(jsonobject.optString("ReferCode"));
				servicePoint.setName(jsonobject.optString("ReferrerName"));
				servicePoint.setState(jsonobject.optInt("State"));

				servicePoint.setLatitude(jsonobject.optDouble("Lat"));
				servicePoint.setLongitude(jsonobject.optDouble("Lng"));
				servicePoint.setOpen(jsonobject.optBoolean("OpenOrClosed"));

				servicePoint.setServiceTime(jsonobject.optString("ServiceTime"));
				servicePoint.setPhone(jsonobject.optString("ServicePhone"));

				servicePoint.setServiceId(jsonobject.getInt("ReferrerId"));
				servicePoint.setImagePath(jsonobject.getString("ServicePointImg"));

				list.add(servicePoint);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Reads the same keys as parseServicePointList except ReferCode and State, and adds Distance,
	 * which is NaN when missing.
	 */
	public static List parseNearbyServicePoints(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				NearbyServicePoint servicePoint = new NearbyServicePoint();

				servicePoint.setAddress(jsonobject.optString("AddressDetail"));
				servicePoint.setMobile(jsonobject.optString("Mobile"));
				servicePoint.setName(jsonobject.optString("ReferrerName"));

				servicePoint.setLat(jsonobject.optDouble("Lat"));
				servicePoint.setLng(jsonobject.optDouble("Lng"));
				servicePoint.setOpen(jsonobject.optBoolean("OpenOrClosed"));

				servicePoint.setServiceTime(jsonobject.optString("ServiceTime"));
				servicePoint.setPhone(jsonobject.optString("ServicePhone"));
				servicePoint.setServiceId(jsonobject.getInt("ReferrerId"));

				servicePoint.setImagePath(jsonobject.getString("ServicePointImg"));
				servicePoint.setDistance(jsonobject.optDouble("Distance"));

				list.add(servicePoint);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * CategoryName and CategoryType are required. The four amounts default to NaN and FreightState
	 * to false.
	 */
	public static List parseFreightRules(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject jsonobject = jsonarray.getJSONObject(i);

				FreightRule entity = new FreightRule();

				entity.setCategoryName(jsonobject.getString("CategoryName"));
				entity.setCategoryType(jsonobject.getInt("CategoryType"));
				entity.setFixed(jsonobject.optDouble("Fixed"));
				entity.setFreightState(jsonobject.optBoolean("FreightState"));

				entity.setLessLimitFixed(jsonobject.optDouble("LessLimitFixed"));
				entity.setLimit(jsonobject.optDouble("Limit"));
				entity.setRate(jsonobject.optDouble("Rate"));
				list.add(entity);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Every key uses an opt method, so a missing one gives "", 0 or NaN. Only an element that is
	 * not an object, or text that is not an array, stops the loop.
	 */
	public static List parseCoupons(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				UserCoupon coupon = new UserCoupon();

				coupon.setCouponCode(jsonobject.optString("CouponCode"));
				coupon.setCreateTime(jsonobject.optString("CreateTimeStr"));
				coupon.setExpiryDate(jsonobject.optString("ExpiryDateStr"));

				coupon.setCouponId(jsonobject.optInt("CouponId"));
				coupon.setCouponName(jsonobject.optString("CouponName"));
				coupon.setUserId(jsonobject.optString("UserId"));

				coupon.setState(jsonobject.optInt("State"));
				coupon.setType(jsonobject.optInt("Type"));
				coupon.setUsedTime(jsonobject.optString("UsedTime"));

				coupon.setCouponValue(jsonobject.optDouble("CouponValue"));

				list.add(coupon);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Coupon names and ids, index-aligned. Both keys are optional, as in parseCoupons; a bad entry
	 * ends the list.
	 */
	public static ShoppingCart parseCouponInfo(String str) {
		ShoppingCart info = new ShoppingCart();
		List coupons = new ArrayList();
		List ids = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);
				Coupon coupon = new Coupon();
				coupon.setName(jsonobject.optString("CouponName"));
				// Each pass adds to ids and to coupons, and neither optInt nor optString throws,
				// so both lists end up the same length.
				ids.add(jsonobject.optInt("CouponId"));
				coupons.add(coupon);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unboxes the ids into an int array of the same length, and a missing CouponId is stored
		// as 0.
		int[] couponIds = new int[coupons.size()];
		for (int i = 0; i < couponIds.length; i++) {
			couponIds[i] = (Integer) ids.get(i);
		}
		info.setCoupons(coupons);
		info.setCouponIds(couponIds);

		return info;
	}

	/**
	 * @param str
	 * @return VO对象保存接口返回Detail字符串，布尔值，错误信息
	 */
	public static ParsedApiResult parseApiResult(String str) {
		// Value is the only required key and it is read second. Without it, Data is already set
		// while success keeps its default. Detail and ErrorMessage become "" when missing.
		JSONTokener jsontokener = new JSONTokener(str);
		ParsedApiResult apiResult = new ParsedApiResult();

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			apiResult.setData(jsonobject.optString("Detail"));
			apiResult.setSuccess(jsonobject.getBoolean("Value"));
			apiResult.setErrorMessage(jsonobject.optString("ErrorMessage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	/**
	 * All eleven counts are required and read in the order shown. The first missing one leaves
	 * itself and every later count at its default.
	 */
	public static OrderCount parseOrderCount(String str) {
		JSONTokener jsontokener = new JSONTokener(str);
		OrderCount order = new OrderCount();

		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
			order.setAllStateCount(jsonobject.getInt("AllStateCount"));
			order.setClientWaitForRecevie(jsonobject.getInt("ClientWaitForRecevie"));
			order.setExcutingOrderCount(jsonobject.getInt("ExcutingOrderCount"));
			order.setSubmitOrderCount(jsonobject.getInt("SubmitOrderCount"));
			order.setWaitForRate(jsonobject.getInt("WaitForRate"));

			order.setInvalid(jsonobject.getInt("Invalid"));
			order.setClientWaitForRecevieUnReadCount(jsonobject.getInt("ClientWaitForRecevieUnReadCount"));
			order.setExcuteingUnReadCount(jsonobject.getInt("ExcuteingUnReadCount"));
			order.setInvalidUnReadCount(jsonobject.getInt("InvalidUnReadCount"));
			order.setSubmitUnReadCount(jsonobject.getInt("SubmitUnReadCount"));
			order.setWaitForRateUnReadCount(jsonobject.getInt("WaitForRateUnReadCount"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return order;
	}

	/**
	 * LimitSalesNumber is optional and NaN when missing. The other four keys are required.
	 */
	public static ProductSales parseProductSales(String str) {
		JSONTokener jsontokener = new JSONTokener(str);
		ProductSales productSales = new ProductSales();
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			productSales.setLimitSalesNumber(jsonobject.optDouble("LimitSalesNumber"));
			productSales.setTotalSalesLimit(jsonobject.getDouble("TotalSalesLimit"));
			productSales.setRemains(jsonobject.getDouble("Remains"));

			productSales.setViews(jsonobject.getInt("Views"));
			productSales.setSells(jsonobject.getDouble("Sells"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productSales;
	}

	/**
	 * Both keys are required. NotifyText is stored as given, and State sets whether the notice is
	 * shown.
	 */
	public static Notice parseNotice(String str) {
		JSONTokener jsontokener = new JSONTokener(str);
		Notice notice = new Notice();
		try {
			JSONObject jsonobject = (JSONObject) jsontokener.nextValue();

			notice.setNoticeHtml(jsonobject.getString("NotifyText"));
			notice.setShowNotice(jsonobject.getBoolean("State"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return notice;
	}

	/**
	 * The type key is lower case, unlike the other keys. HasRead defaults to false, and the other
	 * five keys are required.
	 */
	public static List parsePushMessages(String str) {
		List list = new ArrayList();
		try {
			JSONArray jsonarray = new JSONArray(str);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i);

				PushMessage message = new PushMessage();

				message.setMessage(jsonobject.getString("Message"));
				message.setMessageId(jsonobject.getInt("MessageId"));
				message.setType(jsonobject.getInt("type"));

				message.setUserId(jsonobject.getInt("UserId"));
				message.setRead(jsonobject.optBoolean("HasRead"));
				message.setPushTime(jsonobject.getString("PushTimeStr"));

				list.add(message);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

}
