/*
 * Wraps each server endpoint the app calls in one static method that returns the raw response
 * string from HttpHelper, leaving parsing to the caller. Requests go out in one of four ways:
 * postRequest with only a path, getRequest with a list of name-value pairs, postForm with the same
 * kind of list, or postJson with a body built by a JsonMapper method. No fields are held, and
 * every method that sends form or query fields builds its own new list, so calls share no state
 * and need no set order. A few methods also write the response or their parameters to the Android
 * log before returning.
 */
package com.telneza.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.shop.vo.ShoppingCart;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 网络接口
 */
public class ShopApi {
    /**
     * 查询所有分类
     */
    public static String fetchProductSortList() {
        // postRequest is given only the endpoint path and no parameter list, so nothing from the
        // caller reaches the server here.
        String result = HttpHelper.postRequest("productsort/queryproductsort");
        // The whole response is logged at info level under the tag "test", and the same string is
        // then returned unchanged.
        Log.i("test", "postGoodsSort返回的结果是：" + result);
        return result;
    }

    /**
     * 把购物车结算时的订单展示在服务器上
     */
    public static String updateShopCart(ShoppingCart selectionState,
            String userIdStr, String loginAccount) {
        // The JSON body is built entirely by JsonMapper from the selection state and user fields,
        // and this method adds nothing to it. Methods that call postJson with a body send JSON,
        // while those that call postForm send form fields. Moving a call from one helper to the
        // other changes the wire format even when the field names stay the same.
        return HttpHelper.postJson("Product/UpdateShopCart", JsonMapper
                .buildCartOrderBody(selectionState, userIdStr, loginAccount));
    }

    /**
     * 查询一组商品此时此刻所在的位置
     */
    public static String queryShopProductLocations(String shopStr) {
        // A new list is built on every call, so concurrent callers never share or change each
        // other's parameters.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("shopStr", shopStr));
        // Sent with getRequest, not postForm, so the pair travels as a query rather than a form
        // body. queryShopLocation is the only other method here that uses getRequest.
        return HttpHelper.getRequest("QueryShopProductCurrentLocations", paramsList);
    }

    /**
     * 获取所有优惠商品
     */
    public static String querySaleGoodsSimple(String index, String size){

        // index and size are passed through exactly as given, with no parsing or range check, so
        // the caller must supply ready text such as "1" and "20".
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("index", index));
        paramsList.add(new BasicNameValuePair("size", size));

        // Same paging keys as queryNewProductsSimple. Only the path and the log text differ
        // between the two methods.
        String result = HttpHelper.postForm("product/querypromtionproduct", paramsList);

        // The log line is written after postForm returns, so it records the response, not the
        // request.
        Log.i("test", "postSaleGoodsSimple返回的结果是：" + result);
        return result;
    }

    /**
     * 将指定的地址设置为默认地址
     */
    public static String setUserDefaultAddress(String useridstr,
            String loginaccount, int addressId) {
        // addressId is the only argument that arrives as an int. String.valueOf turns 15 into "15"
        // before it becomes a form field.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();// 设置参数
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        paramsList1.add(new BasicNameValuePair("addressId", String
                .valueOf(addressId)));
        return HttpHelper.postForm("User/SetUserDefaultAddress",
                paramsList1);
    }

    /**
     * 订单评论
     */
    public static String submitOrderRate(String userId, String loginAccount,
            int orderId, int shopRate, int deliveryRate, int overalReate,
            String comment) {
        // All three ratings and orderId are handed to buildCommentBody as ints. This method
        // neither range-checks nor combines them.
        return HttpHelper.postJson(
                "User/OrderRate",
                JsonMapper.buildCommentBody(userId, loginAccount, orderId,
                        shopRate, deliveryRate, overalReate, comment));
    }

    /**
     * 查询商品
     */
    public static String queryProductsByKey(String index, String size,
            String keyWord) {
        // The search text is sent under the key "key", not under the parameter's own name. The
        // server matches on the key string.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("index", index));
        paramsList.add(new BasicNameValuePair("size", size));
        paramsList.add(new BasicNameValuePair("key", keyWord));
        return HttpHelper.postForm("Product/queryproduct", paramsList);
    }

    /**
     * 本地购物车数据同步到服务器上
     */
    public static String addItemToShopCart(String useridstr,
            String loginaccount, String productIdStr, String quantityStr) {
        // This endpoint takes the lowercase keys useridstr and loginaccount, while others such as
        // setUserDefaultAddress use userIdStr and loginAccount. Copying a parameter list from
        // another method can change the key case the server receives.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();// 设置参数
        paramsList.add(new BasicNameValuePair("useridstr", useridstr));
        paramsList.add(new BasicNameValuePair("loginaccount", loginaccount));
        paramsList.add(new BasicNameValuePair("productIdStr", productIdStr));
        paramsList.add(new BasicNameValuePair("quantityStr", quantityStr));
        return HttpHelper.postForm("Product/AddItemToShopCart", paramsList);
    }

    /**
     * 按分类查询商品
     */
    public static String queryProductsBySortId(String sortidstr, String index,
                                               String size, String isparentstr, String oderBy) {
        // Five fields in a fixed order. sortidstr and isparentstr go out as given, so the caller
        // decides both their meaning and their format.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();// 设置参数
        paramsList.add(new BasicNameValuePair("sortidstr", sortidstr));
        paramsList.add(new BasicNameValuePair("index", index));
        paramsList.add(new BasicNameValuePair("size", size));
        paramsList.add(new BasicNameValuePair("isparentstr", isparentstr));
        // The key is spelled "oderBy", exactly as it is sent. Renaming it here changes what the
        // server receives.
        paramsList.add(new BasicNameValuePair("oderBy", oderBy));
        return HttpHelper.postForm("Product/queryproductybysortid", paramsList);
    }

    /**
     * 提交订单
     */
    public static String submitOrder(String userIdStr, String loginAccount,
            String addressId, String productCoupon, String freightCoupon,
            int freightType, int servicePointId, double calculateDistance, double saveAmount,
            String orderMemo, String predictSendTime) {
        // calculateDistance and saveAmount are passed to JsonMapper as doubles, and freightType
        // and servicePointId as ints. How they are formatted in the body is decided there, not here.
        return HttpHelper.postJson(
                "User/SubmitOrder",
                JsonMapper.buildOrderSubmitBody(userIdStr, loginAccount,
                        addressId, productCoupon, freightCoupon, freightType,
                        servicePointId, calculateDistance, saveAmount, orderMemo, predictSendTime));
    }

    /**
     * 注册下一步 : ClientRegister/ClientRegisterStepTwo
     */
    public static String clientRegisterStepTwo(String phone, String smscode,
            String shopName, String businessTel, String address,
            String passWord) {
        // All six arguments, the password included, go to buildAddressBody, and its result is
        // posted as JSON. Nothing is checked here first.
        return HttpHelper.postJson(
                "ClientRegister/ClientRegisterStepTwo",
                JsonMapper.buildAddressBody(phone, smscode, shopName, businessTel, address, passWord));
    }

    /**
     * 插入或更新用户地址信息:User/InsertOrUpdateUserAddress
     */
    public static String updateUserAddress(String addressid, String address,
            String receiverTel, String receiverName, boolean isDefaultAddress,
            String userIdStr, String loginAccount, String lat, String lng) {
        // addressId is the one field this list has that addUserAddress lacks. Both methods post to
        // the same InsertOrUpdateUserAddress path, and that field is the only request difference
        // between them.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();// 设置参数
        paramsList.add(new BasicNameValuePair("addressId", addressid));
        paramsList.add(new BasicNameValuePair("address", address));
        paramsList.add(new BasicNameValuePair("receiverTel", receiverTel));
        paramsList.add(new BasicNameValuePair("receiverName", receiverName));
        // String.valueOf on a boolean yields "true" or "false", so the flag travels as that
        // lowercase word.
        paramsList.add(new BasicNameValuePair("isDefaultAddress",
                String.valueOf(isDefaultAddress)));
        // The user fields come after the address fields, and lat and lng go last, as strings that
        // the caller has already formatted.
        paramsList.add(new BasicNameValuePair("userIdStr", userIdStr));
        paramsList.add(new BasicNameValuePair("loginAccount", loginAccount));
        paramsList.add(new BasicNameValuePair("lat", lat));
        paramsList.add(new BasicNameValuePair("lng", lng));
        return HttpHelper.postForm("User/InsertOrUpdateUserAddress", paramsList);
    }

    /**
     * 添加地址
     */
    public static String addUserAddress(String address, String receiverTel,
            String receiverName, boolean isDefaultAddress, String userIdStr,
            String loginAccount, String lat, String lng) {
        // Same endpoint and same eight fields as updateUserAddress, minus addressId.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();// 设置参数
        paramsList.add(new BasicNameValuePair("address", address));
        paramsList.add(new BasicNameValuePair("receiverTel", receiverTel));
        paramsList.add(new BasicNameValuePair("receiverName", receiverName));
        paramsList.add(new BasicNameValuePair("isDefaultAddress",
                String.valueOf(isDefaultAddress)));
        paramsList.add(new BasicNameValuePair("userIdStr", userIdStr));
        paramsList.add(new BasicNameValuePair("loginAccount", loginAccount));
        paramsList.add(new BasicNameValuePair("lat", lat));
        paramsList.add(new BasicNameValuePair("lng", lng));
        return HttpHelper.postForm("User/InsertOrUpdateUserAddress", paramsList);
    }

    /**
     * 注册验证短信验证码 ClientRegister/ValidatePhoneSmsCode
     */
    public static String validatePhoneSmsCode(String phone, String sms,
            boolean isClient) {
        // The boolean isClient goes to buildSmsLoginBody together with the phone and code, and the
        // combined body is posted as JSON.
        return HttpHelper.postJson(
                "ClientRegister/ValidatePhoneSmsCode",
                JsonMapper.buildSmsLoginBody(phone, sms, isClient));
    }

    /**
     * 注册第一步 : ClientRegister/ClientRegisterStepOne
     */
    public static String clientRegisterStepOne(String phone, String sms,
            boolean sex, String pwd, String recommendPhone) {
        // sex is passed as a boolean and recommendPhone as given. How either one is written into
        // the JSON is decided in buildRegisterBody.
        return HttpHelper.postJson(
                "ClientRegister/ClientRegisterStepOne",
                JsonMapper.buildRegisterBody(phone, sms, sex, pwd,recommendPhone));
    }

    /**
     * 标记推送消息为已读状态
     */
    public static String markPushMessagesRead(String userId, String loginAccount, String[] ids) {
        // The id array goes, together with the user fields, to JsonMapper.buildDeleteRecordsBody,
        // and the body that builder returns is what reaches SystemNotice/MarkPushMessageList.
        return HttpHelper.postJson("SystemNotice/MarkPushMessageList", JsonMapper.buildDeleteRecordsBody(userId,
                loginAccount,ids));
    }

    /**
     * 订单标记为已读状态
     */
    public static String setOrderReadState(int[] orderIds, String userIdStr,
            String loginAccount) {
        // An int array of order ids is handed to buildOrderIdsBody. An empty or null array is
        // passed along as it is, with no check here.
        return HttpHelper.postJson("User/SetOrderReadState",
                JsonMapper.buildOrderIdsBody(orderIds, userIdStr, loginAccount));
    }

    /**
     * 查询商品总数量
     */
    public static String queryProductCount() {
        // No parameters. The count arrives as whatever text the server returns, and converting it
        // to a number is up to the caller.
        return HttpHelper.postRequest("product/QueryProductCount");
    }

    /**
     * 查询一组店铺此时此刻所在的位置
     */
    public static String queryShopLocation(String shopStr) {
        // Unlike queryShopProductLocations, which sends shopStr alone to a different path, this
        // list has a second field.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();// 设置参数
        paramsList.add(new BasicNameValuePair("shopStr", shopStr));
        // pccIdStr is a fixed literal, not a parameter, so every call sends the same value with
        // the caller's shopStr.
        paramsList.add(new BasicNameValuePair("pccIdStr", "1,"));
        return HttpHelper.getRequest("QueryShopLocation", paramsList);
    }

    /**
     * 获取所有新品上市
     */
    public static String queryNewProductsSimple(String index, String size){

        // Same index and size pairs as querySaleGoodsSimple, sent to the new-products path
        // instead.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("index", index));
        paramsList.add(new BasicNameValuePair("size", size));

        String result = HttpHelper.postForm("product/querynewproduct", paramsList);

        // Logged under the same "test" tag as the other response logs, so filtering on that tag
        // shows all three.
        Log.i("test", "postNewGoodsSimple返回的结果是：" + result);
        return result;
    }

    /**
     * 删除地址 : User/DeleteUserAddress
     */
    public static String deleteUserAddress(String useridStr, String loginAccount,
            int addressId) {
        // Builds the same three fields, with the same key case, as setUserDefaultAddress. Only the
        // path differs.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();// 设置参数
        paramsList1.add(new BasicNameValuePair("userIdStr", useridStr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginAccount));
        paramsList1.add(new BasicNameValuePair("addressId", String
                .valueOf(addressId)));
        return HttpHelper.postForm("User/DeleteUserAddress", paramsList1);
    }

    /**
     * 更新用户移动设备信息:user/UpdateUserTerminalDetail
     */
    public static String updateUserTerminalDetail(String useridstr,
            String loginaccount, String deviceToken) {
        // The device token goes into a JSON body together with the two user fields and is posted
        // as it is given.
        return HttpHelper.postJson(
                "user/UpdateUserTerminalDetail",
                JsonMapper.buildDeviceTokenBody(useridstr, loginaccount,
                        deviceToken));
    }

    /**
     * 修改密码
     */
    public static String changeUserPwd(String useridstr, String loginaccount,
            String oldPWD, String newPWD) {
        // The password keys are capitalised "OldPwd" and "NewPwd", unlike the camelCase user keys
        // before them. Both passwords go to the server as given, with no comparison or check here.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList.add(new BasicNameValuePair("loginAccount", loginaccount));
        paramsList.add(new BasicNameValuePair("OldPwd", oldPWD));
        paramsList.add(new BasicNameValuePair("NewPwd", newPWD));
        return HttpHelper.postForm("User/ChangeUserPwd", paramsList);
    }

    /**
     * 查询用户订单
     */
    public static String queryUserOrders(String useridstrValue,
            String loginaccountValue, String pageindexValue, String sizeValue,
            String stateStr) {
        // This endpoint pages with "pageindex" and "size", where queryProductBuyRecords uses
        // "pageIndex" and "pageSize". Each list must keep the keys of its own endpoint.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("useridstr", useridstrValue));
        paramsList.add(new BasicNameValuePair("loginaccount", loginaccountValue));
        paramsList.add(new BasicNameValuePair("pageindex", pageindexValue));
        paramsList.add(new BasicNameValuePair("size", sizeValue));
        // stateStr is sent without checks, so the caller picks which order states it asks for.
        paramsList.add(new BasicNameValuePair("stateStr", stateStr));

        return HttpHelper.postForm("User/QueryOrders", paramsList);
    }

    /**
     * 查询配送范围的站点列表
     */
    public static String queryServicePointsInDistanceArea(String latStr1,
            String latStr2, String lngStr1, String lngStr2, String minLatStr,
            String minLngStr) {
        // The first four arguments fill minLat, maxLat, minLng and maxLng in that order, and the
        // last two fill endLat and endLng. Callers must pass values in this exact order.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("minLat", latStr1));
        paramsList.add(new BasicNameValuePair("maxLat", latStr2));
        paramsList.add(new BasicNameValuePair("minLng", lngStr1));
        paramsList.add(new BasicNameValuePair("maxLng", lngStr2));
        paramsList.add(new BasicNameValuePair("endLat", minLatStr));
        paramsList.add(new BasicNameValuePair("endLng", minLngStr));
        // Apart from the two end-point fields and the path, this is the same request as
        // queryServicePointsInArea.
        return HttpHelper.postForm("user/QueryServicePointWithDistanceInArea", paramsList);
    }

    /**
     * 查询免运费价格范围
     */
    public static String queryValidFreight() {
        // A path-only request, like queryProductCount and querySystemNotice.
        return HttpHelper.postRequest("user/QueryValidFreight");
    }

    /**
     * 根据商品id获取商品详情
     */
    public static String queryProductDetails(String productidstr) {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        // The product id is sent under the key "foodidstr", not productidstr. The server reads
        // that key.
        paramsList.add(new BasicNameValuePair("foodidstr", productidstr));

        return HttpHelper.postForm("Product/queryproductdetails", paramsList);

    }


    /**
     * 用户登录
     */
    public static String userLogin(String username, String userPwd) {
        // The name and password are handed to buildLoginBody and posted as JSON. The raw response
        // is returned, and any session values in it must be read by the caller.
        return HttpHelper.postJson("user/login",
                JsonMapper.buildLoginBody(username, userPwd));
    }


    /**
     * 查询推送消息列表 ： SystemNotice/QueryPushMessageByUserId
     */
    public static String queryPushMessageByUserId(String userIdStr,
            String loginAccount, int isOrderMessage) {
        // isOrderMessage is an int, and it is handed to buildMessageRequestBody as it is, with no
        // range check here.
        return HttpHelper.postJson(
                "SystemNotice/QueryPushMessageByUserId",
                JsonMapper.buildMessageRequestBody(userIdStr, loginAccount,
                        isOrderMessage));
    }


    /**
     * 删除购物车记录
     */
    public static String removeShopCartItem(String useridstrValue,
            String loginaccountValue, String productIdStr) {
        // Uses the lowercase keys useridstr and loginaccount, the same as addItemToShopCart and
        // queryShopCart.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("useridstr", useridstrValue));
        paramsList.add(new BasicNameValuePair("loginaccount", loginaccountValue));
        paramsList.add(new BasicNameValuePair("productIdStr", productIdStr));
        // The response is stored first, so the parameter log below runs only after postForm has
        // returned.
        String str = HttpHelper.postForm("Product/RemoveShopCartItem",
                paramsList);
        // Logs the request parameters at error level under the tag "paramsList", not the response.
        // NameValuePair toString gives each pair as name=value.
        Log.e("paramsList", paramsList.toString() + "");

        return str;
    }

    /**
     * 查询一定范围内的站点
     */
    public static String queryServicePointsInArea(String latStr1,
            String latStr2, String lngStr1, String lngStr2) {
        // Same four bounding-box keys as queryServicePointsInDistanceArea, without the endLat and
        // endLng pair.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("minLat", latStr1));
        paramsList.add(new BasicNameValuePair("maxLat", latStr2));
        paramsList.add(new BasicNameValuePair("minLng", lngStr1));
        paramsList.add(new BasicNameValuePair("maxLng", lngStr2));
        return HttpHelper.postForm("user/QueryServicePointInArea",
                paramsList);
    }

    /**
     * 查询所有系统消息
     */
    public static String querySystemNotice() {
        // Path-only request. No user fields are sent.
        return HttpHelper.postRequest("SystemNotice/QuerySystemNotice");
    }

    /**
     * 更新商品浏览数
     */
    public static String updateProductViews(String productIdstr) {
        // Sent under "productId", the same key queryProductRemains and queryProductBuyRecords use.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("productId", productIdstr));
        return HttpHelper.postForm("product/UpdateProductViews", paramsList1);
    }

    /**
     * 获取购物车记录
     */
    public static String queryShopCart(String useridstrValue,
            String loginaccountValue) {
        // Two lowercase user keys. The cart contents come back in the raw response for the caller
        // to parse.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("useridstr", useridstrValue));
        paramsList.add(new BasicNameValuePair("loginaccount", loginaccountValue));
        return HttpHelper.postForm("Product/QueryShopCart", paramsList);
    }

    /**
     * 查询订单产品信息
     */
    public static String queryOrderProductDetails(String orderidstrValue,
            String useridstrValue, String loginaccountValue) {
        // The order id comes first, followed by the lowercase user keys used by the cart
        // endpoints.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("orderidstr", orderidstrValue));
        paramsList1.add(new BasicNameValuePair("useridstr", useridstrValue));
        paramsList1.add(new BasicNameValuePair("loginaccount", loginaccountValue));
        // The path is spelled "QueryOrderProudctDetails" exactly as it is sent, so correcting the
        // spelling would change the request target.
        return HttpHelper.postForm("User/QueryOrderProudctDetails",
                paramsList1);
    }

    /**
     * 修改密码确认 : FindPwdBack/FindPassWordStepThird
     */
    public static String findPassWordStepThree(String phone, String smsCode,
            String newPassWord, String confimNewPassWord) {
        // The new password and its confirmation are both passed to buildResetPasswordBody. This
        // method does not compare them.
        return HttpHelper.postJson(
                "FindPwdBack/FindPassWordStepThird",
                JsonMapper.buildResetPasswordBody(phone, smsCode, newPassWord,
                        confimNewPassWord));
    }

    /**
     * 根据站点Guid获取站点详情
     */
    public static String queryServicePointById(String servicePointGuid) {
        // The guid argument is sent under the key "servicePointId", so the server reads the guid
        // from that field.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("servicePointId",
                servicePointGuid));
        return HttpHelper.postForm("user/QueryServicePointById",
                paramsList1);
    }

    /**
     * 删除所有购物车记录
     */
    public static String clearShopCart(String useridstrValue,
            String loginaccountValue) {
        // Same two fields as queryShopCart, to a different path.
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("useridstr", useridstrValue));
        paramsList.add(new BasicNameValuePair("loginaccount", loginaccountValue));
        return HttpHelper.postForm("Product/ClearShopCart", paramsList);
    }

    /**
     * 确认已经收到订单
     */
    public static String confirmReceive(String useridStr, String loginAccount,
            String orderid) {
        // orderid stays a String here, unlike the int addressId in the address methods, so no
        // conversion takes place.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridStr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginAccount));
        paramsList1.add(new BasicNameValuePair("orderId", orderid));
        // The path is spelled "ConfrimReceive" exactly as it is sent.
        return HttpHelper.postForm("User/ConfrimReceive", paramsList1);
    }

    /**
     * 查询短信验证码
     */
    public static String querySmsCode(String value) {
        // Only the phone is sent. queryFindPwdSmsCode builds the same list and differs only in its
        // path.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("phone", value));
        return HttpHelper.postForm("ClientRegister/QuerySmsCode", paramsList1);
    }

    /**
     * 查询用户地址信息:User/QueryUserReceiveAddress
     */
    public static String queryUserReceiveAddress(String useridstr,
            String loginaccount) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        return HttpHelper.postForm("User/QueryUserReceiveAddress",
                paramsList1);
    }

    /**
     * 根据产品ID查询产品的购买记录: product/queryproductbuyrecords
     */
    public static String queryProductBuyRecords(String productIdstr,
            String index, String size) {
        // Paging uses "pageIndex" and "pageSize" here. The values pass through unchanged from
        // index and size.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("productId", productIdstr));
        paramsList1.add(new BasicNameValuePair("pageIndex", index));
        paramsList1
                .add(new BasicNameValuePair("pageSize", size));
        return HttpHelper.postForm("product/queryproductbuyrecords",
                paramsList1);
    }

    /**
     * 查询短信验证码
     */
    public static String queryFindPwdSmsCode(String value) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("phone", value));
        // The path segment "FindPWDBack" is written in a different case from the "FindPwdBack"
        // used by the JSON password steps, and each string is sent exactly as written.
        return HttpHelper.postForm("FindPWDBack/QuerySmsCode", paramsList1);
    }

    /**
     * 查询用户的默认收货地址信息
     */
    public static String queryUserDefaultAddress(String useridstr,
            String loginaccount) {
        // Same user fields as queryUserReceiveAddress, to the default-address path.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        return HttpHelper.postForm("User/QueryUserDefaultAddress",
                paramsList1);
    }

    /**
     * 会员卡续卡:User/RenewVip
     */
    public static String renewVip(String useridStr, String loginAccount,
            String cardCode) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridStr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginAccount));
        // The card code is sent under the short key "code".
        paramsList1.add(new BasicNameValuePair("code", cardCode));
        return HttpHelper.postForm("User/RenewVip", paramsList1);
    }

    /**
     * 查询商品库存
     */
    public static String queryProductRemains(String productIdStr) {
        // A single productId pair. The stock level comes back as text in the response.
        List<NameValuePair> paramsList =
                new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("productId", productIdStr));
        return HttpHelper.postForm("product/QueryProductRemains", paramsList);
    }

    /**
     * user/QueryUserDeliveryTime
     */
    public static String queryUserDeliveryTime(String useridstr,
            String loginaccount) {
        // The two camelCase user fields only, to the delivery-time path.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        return HttpHelper.postForm("user/QueryUserDeliveryTime", paramsList1);
    }

    /**
     * 查询用户可抵扣金额: User/QueryUserCoupon
     */
    public static String queryUserCoupons(String useridstr,
            String loginaccount, String couponType) {
        // couponType is sent as given, with no check, so the caller controls the filter value.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        paramsList1.add(new BasicNameValuePair("couponType", couponType));
        return HttpHelper.postForm("User/QueryUserCoupon", paramsList1);
    }

    /**
     * 查询用户全部优惠券（不分类型）
     */
    public static String loadUserInfo(String useridstr, String loginaccount) {
        // Delegates to queryUserCoupons with an empty couponType, so the request hits
        // User/QueryUserCoupon with the same three keys. Any user-detail data comes only from that
        // response.
        return queryUserCoupons(useridstr, loginaccount, "");
    }

    /**
     * 获取配送时间: User/QueryServiceTimeOfDliveryType
     */
    public static String queryServiceTimeOfDeliveryType(String deliveryType) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("deliveryType", deliveryType));
        // The path is spelled "QueryServiceTimeOfDliveryType" as it is sent, and deliveryType goes
        // out untouched.
        return HttpHelper.postForm("User/QueryServiceTimeOfDliveryType",
                paramsList1);
    }

    /**
     * 找回密码第二步 : FindPwdBack/FindPassWordStepTwo
     */
    public static String findPassWordStepTwo(String phone, String smsCode) {
        // The phone and code are posted as JSON through buildSmsVerifyBody, unlike querySmsCode,
        // which sends its phone as a form field.
        return HttpHelper.postJson("FindPwdBack/FindPassWordStepTwo",
                JsonMapper.buildSmsVerifyBody(phone, smsCode));
    }

    /**
     * 查询优惠券金额: User/QueryCouponEffective
     */
    public static String queryCouponEffective(String useridstr,
            String loginaccount, String couponguid) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        // The coupon guid is sent under the key "guid".
        paramsList1.add(new BasicNameValuePair("guid", couponguid));
        return HttpHelper.postForm("User/QueryCouponEffective", paramsList1);
    }

    /**
     * 查询用户商品订单统计: User/QueryProductOrderStatistics
     */
    public static String queryProductOrderStatistics(String useridstr,
            String loginaccount) {
        // Only the two user fields are sent. The statistics come back in the raw response.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        return HttpHelper.postForm("User/QueryProductOrderStatistics", paramsList1);
    }

    /**
     * 设备异常提交
     */
    public static String reportTerminalError(String useridstr,
            String loginaccount, String errorMessage) {
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        // errorMessage is sent as a form field unchanged, so any length or content limit rests
        // with the caller or the server.
        paramsList1.add(new BasicNameValuePair("errorMessage", errorMessage));
        return HttpHelper.postForm("User/ReportTerminalError", paramsList1);
    }

    /**
     * 获取用户信息详情
     */

    public static String queryUserDetail(String useridstr, String loginaccount) {
        // Uses the same two camelCase user fields as the address and coupon queries.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", useridstr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginaccount));
        return HttpHelper.postForm("User/QueryUserDetail", paramsList1);
    }

    /**
     * 申请成为服务点 : ApplyFor/ApplyForServicePoint
     */
    public static String applyForServicePoint(String name, String phone,
            String address) {
        // The three applicant fields are built into a JSON body by buildApplyBody. No user id or
        // account is sent.
        return HttpHelper.postJson("ApplyFor/ApplyForServicePoint",
                JsonMapper.buildApplyBody(name, phone, address));
    }

    /**
     * 获取用户未读订单数: User/QueryUserUnReadInfo
     */
    public static String queryUserUnReadInfo(String userIdStr, String loginAccount) {
        // Two user fields. Turning the unread count into a number is up to the caller.
        List<NameValuePair> paramsList1 = new ArrayList<NameValuePair>();
        paramsList1.add(new BasicNameValuePair("userIdStr", userIdStr));
        paramsList1.add(new BasicNameValuePair("loginAccount", loginAccount));
        return HttpHelper.postForm("User/QueryUserUnReadInfo", paramsList1);
    }

    /**
     * Desc : 申请成为代理商
     */
    public static String applyForAgent(String name, String phone, String address) {
        // Takes the same three arguments as applyForServicePoint but builds its body with
        // buildAgentApplyBody and posts to a different path.
        return HttpHelper.postJson("ApplyFor/ApplyForAgent",
                JsonMapper.buildAgentApplyBody(name, phone, address));
    }

    /**
     * [功能] : 提交建议
     */
    public static String createSuggestProduct(String userIdStr,
            String loginAccount, String productDesc) {
        // The product description is posted as JSON through buildSuggestionBody together with the
        // two user fields, with no length or empty check here.
        return HttpHelper.postJson("product/CreateSuggestProduct",
                JsonMapper.buildSuggestionBody(userIdStr, loginAccount,
                        productDesc));
    }

}
