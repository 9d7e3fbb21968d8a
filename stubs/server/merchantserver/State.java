package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static merchantserver.MerchantServer.num;

/**
 * Stand-in for the merchant server: its state in memory, read by Gson from seed.json. Field names are
 * the keys of the app's beans, so an object can be answered as it is. Money in yuan and ratios in
 * percent are strings of decimals.
 */
final class State {
    static final BigDecimal HUNDRED = new BigDecimal(100);

    List<Shop> shops;
    List<Employee> employees;
    List<User> users;
    List<Category> categories;
    List<UpgradeLog> upgradeLogs;
    List<Pic> shopPics;
    List<Sale> sales;
    List<Trade> trades;
    List<Cash> cashes;
    // Shown as stored: bean keys plus the keys they are filtered on
    List<JsonObject> systemNotices;
    List<JsonObject> shopMessages;
    List<JsonObject> leaveWords;
    List<JsonObject> questions;
    Map<String, String> agreements;
    Map<String, List<JsonObject>> aboutUs; // product / service / privacy -> their sections
    int lastId;
    Map<String, String> tokens = new HashMap<>();   // token -> employeeId
    Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    Map<String, String> smsTypes = new HashMap<>(); // phone -> smsType of that code
    Map<String, JsonObject> payPasswords = new HashMap<>(); // shopId -> withdrawal-password form with payPassword
    Map<String, byte[]> files = new HashMap<>();     // uploaded file id -> its bytes

    String nextId() {
        return String.valueOf(++lastId);
    }

    String issueToken(String employeeId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, employeeId);
        return token;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    Shop shop(String id) {
        return find(shops, s -> s.shopId.equals(id));
    }

    Employee employee(String id) {
        return find(employees, e -> e.employeeId.equals(id));
    }

    Employee employeeByPhone(String phone) {
        return find(employees, e -> e.employeePhone.equals(phone));
    }

    User user(String id) {
        return find(users, u -> u.userId.equals(id));
    }

    User userByPhone(String phone) {
        return find(users, u -> u.userPhone.equals(phone));
    }

    Sale sale(String usdId) {
        return find(sales, s -> s.usdId.equals(usdId));
    }

    String categoryName(String categoryId) {
        Category c = find(categories, k -> k.categoryId.equals(categoryId));
        return c == null ? "" : c.categoryName;
    }

    /**
     * Pictures of a shop; shopPicType 1 banner, 2 real photos, 7 financial reports (getPics is asked
     * for type 2 by MerchantDetailActivity and 6 by StoreManageActivity, both for the real photos).
     */
    List<Pic> pics(String shopId, int type) {
        List<Pic> list = new ArrayList<>();
        for (Pic p : shopPics) {
            if (p.shopPicShopId.equals(shopId) && p.shopPicType == type) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * shopBusinessType 1 自营, 2 合作方, 3 第三方; shopState 1 open, 3 preparing. Of its equity
     * (shopPrimeStock % for shopPrimeCost yuan) the shop takes out shopOutStock % to give; each purchase
     * earns the customer shopOutConsumeStock % of the amount in opening-cost value; shopSendCost is the
     * value given so far. The methods derive the rest.
     */
    static final class Shop {
        String shopId, shopName, shopIdentity, shopAddress, shopCompanyTel, shopIntroduce, shopHeadPic,
                shopCategoryId, shopCityId, shopCityNameReal, smanageBusinessBDay, smanageBusinessEDay,
                smanageBusinessTime, smanageSleepTime, shopUpEarningsTime;
        int shopBusinessType, shopState, shopUpEarnType, shopIsInstallment, shopRealPicNum,
                baoZhengJinShiFouCengBeiKouChu;
        String shopPrimeStock, shopPrimeCost, shopOutStock, shopOutConsumeStock, shopMinStock, shopSendCost;
        String resultShopAdvanceMoney, resultShopDepositMoney, yesterdayShopSendIncomeTotal,
                lastMonthShopSendIncomeTotal;
        // exchange rules: exchangeSetType = number of tiers; takeOutState 1 = take-out orders exchange too
        int exchangeSetType, exchangeState, takeOutState;
        String deliveryRatio, exchangeMoneyOne, exchangeRatioOne, exchangeMoneyTwo, exchangeRatioTwo;

        /** The share of the shop, in percent, that an opening-cost value stands for. */
        BigDecimal stock(BigDecimal cost) {
            return cost.multiply(HUNDRED).divide(num(shopPrimeCost), 9, RoundingMode.HALF_UP);
        }

        /** Opening-cost value of a share in percent. */
        BigDecimal cost(BigDecimal stock) {
            return num(shopPrimeCost).multiply(stock).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        }

        BigDecimal outCost() {
            return cost(num(shopOutStock));
        }

        BigDecimal sendStock() {
            return stock(num(shopSendCost));
        }

        /** Value still to give. */
        BigDecimal leaveSendCost() {
            return outCost().subtract(num(shopSendCost));
        }

        /** Share still to give (0 when used up). */
        BigDecimal sendLeaveStock() {
            return stock(leaveSendCost());
        }

        BigDecimal leaveStock() {
            return num(shopPrimeStock).subtract(sendStock());
        }

        BigDecimal leaveCost() {
            return num(shopPrimeCost).subtract(num(shopSendCost));
        }
    }

    static final class Employee {
        String employeeId, shopId, employeeAccount, employeePhone, employeeHeadPic, password;
    }

    /** A customer. */
    static final class User {
        String userId, userPhone, userHeadPic;
    }

    static final class Category {
        String categoryId, categoryName;
        int categoryLevel, categoryIsEnable;
    }

    static final class UpgradeLog {
        int platform, type, versionCode, forceVersion;
        String uploadUrl, versionContent;
    }

    static final class Pic {
        String shopPicId, shopPicShopId, shopPicPath, shopPicCreateTime;
        int shopPicType;
    }

    /**
     * A customer's purchase at a shop and the equity it gave (stockDes/pay, usdId). leaveStockType 1 the
     * shop's own equity sufficed, 2 it gave what was left and shopBuyCost is to be bought from other
     * shops, 3 it gave none of its own. usrStkType 2 plain, 3 with an in-store exchange, 4 with a take-out
     * exchange (userStockGive*: the exchanged share and its value, exchangeMoney the tier reached).
     */
    static final class Sale {
        String usdId, shopId, spendShopId, userId, usdUserPhone, employeeId, usdType, leaveStockType,
                usdInvestment, oughtSendCost, oughtSendStock, usdShopCost, usdShopStockScale, shopBuyCost,
                userStockGiveScale, userStockGiveShopCost, exchangeMoney, usrStkCreateTime;
        int usrStkType;
    }

    /** A shop buying another shop's equity for a customer (shopBuyerId buys from shopId). */
    static final class Trade {
        String tradeId, shopBuyerId, shopId, userId, usdId, employeeId, shopBuyCost, shopBuyStock,
                shopStkTradeCreatTime;
    }

    /**
     * A shop's cash record: shopCashType 1 deposit paid in, 2 deposit withdrawn, 3 deposit fine,
     * 4 advance payment paid in, 5 income paid out to its equity holders (shopEarningStock = the share
     * they held, in percent).
     */
    static final class Cash {
        String tsId, shopId, shopTradeMoney, shopEarningStock, tsCreateTime;
        int shopCashType;
    }
}
