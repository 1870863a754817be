// Stands in for the shop's server: the data it holds (users, catalogue, carts, orders ...), read from seed.json.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The server's state. Field names of the entities are the JSON keys the client reads. */
public class ShopData {
    public static class User {
        public int UserId, Point;
        public String LoginAccount, Password, UserName = "", StoreName = "", RegisterTime, ExpireTime, VIPRegisterCode = "";
        public String Address = "";
        public double Cost, UserSaveAmount, Lat, Lng;
        public List<String> DeviceTokens = new ArrayList<>();
    }
    public static class VipCard { public String Code; public int Days, UserId; }
    public static class Sort { public int SortId, ParentId; public String SortName; }
    public static class Product {
        public String ProductId, BarCode, OwnCode, ProductName, ProductUnit, ProductStandard = "", ProductIntroduce = "", ProductNote;
        public int SortId, FoodsOnType, LimitSalesNumber, TotalSalesLimit, Remains, Views, Sells;
        public double RetailPrice, TradePrice;
        public boolean IsNewProduct, IsPromotion, IsRecommend, IsExchange;
    }
    public static class Address {
        public int AddressId, UserId;
        public String Address, ReceiverName, ReceiverTel;
        public boolean IsDefaultAddress;
        public double Lat, Lng;
    }
    public static class Coupon {
        public int CouponId, UserId, Type, State;
        public String CouponCode, CouponName, CreateTimeStr, ExpiryDateStr, UsedTime = "";
        public double CouponValue;
    }
    public static class ServicePoint {
        public int ReferrerId, State;
        public String ReferrerName, ReferCode, AddressDetail, Mobile, ServiceTime, ServicePhone, ServicePointImg;
        public double Lat, Lng;
        public boolean OpenOrClosed;
    }
    public static class FreightRule {
        public String CategoryName;
        public int CategoryType;
        public double Fixed, LessLimitFixed, Limit, Rate;
        public boolean FreightState;
    }
    public static class Message { public int MessageId, UserId, type; public String Message, PushTimeStr; public boolean HasRead; }
    public static class Line { public String ProductId; public int Quantity, AppendQuantity; public double RetailPrice, TradePrice; }
    public static class Order {
        public int OrderId, UserId, OrderState, FreightType, ServicePointId, AddressId;
        public String SubmitTime, PredictSendTime = "", OrderMemo = "", Contacter, ContacterAddress, ContacterPhone;
        public double GoodsSum, Freight, OrderSum, SaveAmount, CalculateDistance, Lat, Lng;
        public boolean Read;
        public List<Line> Lines = new ArrayList<>();
        public List<Integer> CouponIds = new ArrayList<>();
        public int FoodTaste, DeliverSpeed, ServiceAttitude;
        public String Comment;
    }
    public static class Notice { public String NotifyText; public boolean State; }
    public static class Version { public int EdtionNum; public String SoftName, SoftURL; }

    public List<User> users = new ArrayList<>();
    public List<VipCard> vipCards = new ArrayList<>();
    public List<Sort> sorts = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** userId -> (productId -> quantity) */
    public Map<Integer, LinkedHashMap<String, Integer>> carts = new TreeMap<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<ServicePoint> servicePoints = new ArrayList<>();
    public List<FreightRule> freightRules = new ArrayList<>();
    /** delivery type ("2" pickup, "5" delivery) -> slots "HH:mm-HH:mm", offered for tomorrow */
    public Map<String, List<String>> timeSlots = new TreeMap<>();
    /** today's ordering deadline "HH:mm" ("24:00" = end of day) */
    public String deadline = "24:00";
    public int trialDays = 30;
    public List<Message> messages = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public Notice notice = new Notice();
    public Version version = new Version();
    /** GPS route -> shopStr -> reply object */
    public Map<String, Map<String, Map<String, Object>>> gps = new TreeMap<>();

    // Written by requests only.
    /** phone -> last SMS code sent (the SMS itself is the phone's part) */
    public Map<String, String> smsCodes = new TreeMap<>();
    /** registerId (sign-up or password reset) -> phone */
    public Map<String, String> registerIds = new TreeMap<>();
    public List<Map<String, String>> suggestions = new ArrayList<>(), applications = new ArrayList<>(), crashReports = new ArrayList<>();
}
