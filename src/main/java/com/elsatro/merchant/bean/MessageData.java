/*
 * Maps one paged message response onto plain objects: the outer object holds status, msg and a
 * Data page; Data holds a page count and a list of DataBean rows; each row can carry up to eight
 * typed detail beans. Only setMsgIsLook assigns a field, so every other value stays null or 0
 * until something outside the class fills the private fields. Getters return the stored references
 * unchanged, so a row changed through one getter chain is seen through every other. Only DataBean
 * and its nested beans are Serializable; the outer class and Data are not.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of RetrofitInterface.messageuserType / systemMessage.
 */
public class MessageData {
    /**
     * Also reads 0 when nothing ever assigned it, so a 0 status alone cannot tell a real 0 from an
     * unset value.
     */
    private int status;
    private String msg;
    /**
     * Null until assigned, so getData().getList() needs a null check at both steps.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Not Serializable, so only its rows can be written into a serialized form, not the page as a
     * whole.
     */
    public static class Data {
        /**
         * Defaults to 0 when unset; a loop such as page < pages would then fetch no further pages.
         */
        private int pages;
        /**
         * Every call hands back the same List instance, so rows added or removed through getList()
         * show in later calls; null when unset.
         */
        private List<DataBean> list;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getList() {
            return list;
        }
    }

    // one message, extra "msg"; msgStockType "1".."8" says which stockMsgTypeN is filled, msgIsLook 0/1/2
    public static class DataBean implements Serializable {
        /**
         * DataBean can be serialized only because each of its non-transient fields is
         * serializable: the Strings, the int, and eight nested beans that each implement
         * Serializable. A new field of a non-serializable type would make serializing a row throw
         * NotSerializableException once that field is non-null. No serialVersionUID is declared,
         * so the default one, computed from the class shape, changes whenever fields change.
         */
        private String content;
        /**
         * createTime and msgCreateTime are two independent strings; nothing here derives one from
         * the other or fixes a format.
         */
        private String createTime;
        private String msgCreateTime;
        /**
         * Compare ids with equals, not ==, because equal text from separate responses may sit in
         * distinct String objects.
         */
        private String msgId;
        /**
         * Held as text, so the check is e.g. "4".equals(getMsgStockType()) to choose
         * getStockMsgType4(); calling equals on the field itself throws NullPointerException when
         * it is null.
         */
        private String msgStockType;
        private String title;
        /**
         * The only field with a setter, so it is the one value a screen can change after the row
         * arrives; the change lives in this object and in any serialized copy made afterwards.
         */
        private int msgIsLook;
        /**
         * The eight bean fields sit side by side and nothing here enforces that only one is set,
         * so null-check the bean chosen by msgStockType before calling its getters.
         */
        private StockMsgType1Bean stockMsgType1;
        private StockMsgType2Bean stockMsgType2;
        private StockMsgType3Bean stockMsgType3;
        private StockMsgType4Bean stockMsgType4;
        private StockMsgType5Bean stockMsgType5;
        private StockMsgType6Bean stockMsgType6;
        private StockMsgType7Bean stockMsgType7;
        private StockMsgType8Bean stockMsgType8;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgCreateTime() {
            return msgCreateTime;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgStockType() {
            return msgStockType;
        }

        public String getTitle() {
            return title;
        }

        public int getMsgIsLook() {
            return msgIsLook;
        }

        /**
         * Stores the value with no range check, so 3 or -1 is kept as given.
         */
        public void setMsgIsLook(int msgIsLook) {
            this.msgIsLook = msgIsLook;
        }

        public StockMsgType1Bean getStockMsgType1() {
            return stockMsgType1;
        }

        public StockMsgType2Bean getStockMsgType2() {
            return stockMsgType2;
        }

        public StockMsgType3Bean getStockMsgType3() {
            return stockMsgType3;
        }

        public StockMsgType4Bean getStockMsgType4() {
            return stockMsgType4;
        }

        public StockMsgType5Bean getStockMsgType5() {
            return stockMsgType5;
        }

        public StockMsgType6Bean getStockMsgType6() {
            return stockMsgType6;
        }

        public StockMsgType7Bean getStockMsgType7() {
            return stockMsgType7;
        }

        public StockMsgType8Bean getStockMsgType8() {
            return stockMsgType8;
        }

        /**
         * All eight fields are Strings, the Str-suffixed amounts included, so arithmetic needs
         * parsing first, e.g. new BigDecimal("12.50"), which throws on null or non-numeric text.
         * Apart from userPhone, which all eight detail beans declare, only usdInvestmentStr also
         * occurs elsewhere, in StockMsgType2Bean.
         */
        public static class StockMsgType1Bean implements Serializable {
            private String shopLeaveSendUserStockStr;
            private String shopOutCostDBStr;
            private String shopOutLeaveCostDBStr;
            private String shopOutStockStr;
            private String usdInvestmentStr;
            private String usdShopCostStr;
            private String usdShopStockScaleStr;
            private String userPhone;

            public String getShopLeaveSendUserStockStr() {
                return shopLeaveSendUserStockStr;
            }

            public String getShopOutCostDBStr() {
                return shopOutCostDBStr;
            }

            public String getShopOutLeaveCostDBStr() {
                return shopOutLeaveCostDBStr;
            }

            public String getShopOutStockStr() {
                return shopOutStockStr;
            }

            public String getUsdInvestmentStr() {
                return usdInvestmentStr;
            }

            public String getUsdShopCostStr() {
                return usdShopCostStr;
            }

            public String getUsdShopStockScaleStr() {
                return usdShopStockScaleStr;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }

        /**
         * Shares six field names with StockMsgType3Bean (anXiaoFeiJinEZengSongGuQuanBiLi,
         * huoDeQiTaJiaGuQuanBiLi, huoDeQiTaJiaKaiDianChengBen, qiTaShangJiaMing, userPhone,
         * yingGouMaiQiTaJiaJinE), but qiTaJiaGouMaiJinE here is not the same name as
         * gouMaiQiTaJinE there, so shared code must call each bean's own getter.
         */
        public static class StockMsgType2Bean implements Serializable {
            private String anXiaoFeiJinEZengSongGuQuanBiLi;
            private String huoDeBenDianGuQuan;
            private String huoDeBenDianKaiDianChengBen;
            private String huoDeQiTaJiaGuQuanBiLi;
            private String huoDeQiTaJiaKaiDianChengBen;
            private String qiTaJiaGouMaiJinE;
            private String qiTaShangJiaMing;
            private String usdInvestmentStr;
            private String userPhone;
            private String yingGouMaiQiTaJiaJinE;

            public String getAnXiaoFeiJinEZengSongGuQuanBiLi() {
                return anXiaoFeiJinEZengSongGuQuanBiLi;
            }

            public String getHuoDeBenDianGuQuan() {
                return huoDeBenDianGuQuan;
            }

            public String getHuoDeBenDianKaiDianChengBen() {
                return huoDeBenDianKaiDianChengBen;
            }

            public String getHuoDeQiTaJiaGuQuanBiLi() {
                return huoDeQiTaJiaGuQuanBiLi;
            }

            public String getHuoDeQiTaJiaKaiDianChengBen() {
                return huoDeQiTaJiaKaiDianChengBen;
            }

            public String getQiTaJiaGouMaiJinE() {
                return qiTaJiaGouMaiJinE;
            }

            public String getQiTaShangJiaMing() {
                return qiTaShangJiaMing;
            }

            public String getUsdInvestmentStr() {
                return usdInvestmentStr;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getYingGouMaiQiTaJiaJinE() {
                return yingGouMaiQiTaJiaJinE;
            }
        }

        /**
         * Adds xiaoFeiJinE, which StockMsgType4Bean, StockMsgType7Bean and StockMsgType8Bean also
         * declare, and lacks the two huoDeBenDian fields and usdInvestmentStr of
         * StockMsgType2Bean.
         */
        public static class StockMsgType3Bean implements Serializable {
            private String anXiaoFeiJinEZengSongGuQuanBiLi;
            private String gouMaiQiTaJinE;
            private String huoDeQiTaJiaGuQuanBiLi;
            private String huoDeQiTaJiaKaiDianChengBen;
            private String qiTaShangJiaMing;
            private String userPhone;
            private String xiaoFeiJinE;
            private String yingGouMaiQiTaJiaJinE;

            public String getAnXiaoFeiJinEZengSongGuQuanBiLi() {
                return anXiaoFeiJinEZengSongGuQuanBiLi;
            }

            public String getGouMaiQiTaJinE() {
                return gouMaiQiTaJinE;
            }

            public String getHuoDeQiTaJiaGuQuanBiLi() {
                return huoDeQiTaJiaGuQuanBiLi;
            }

            public String getHuoDeQiTaJiaKaiDianChengBen() {
                return huoDeQiTaJiaKaiDianChengBen;
            }

            public String getQiTaShangJiaMing() {
                return qiTaShangJiaMing;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getXiaoFeiJinE() {
                return xiaoFeiJinE;
            }

            public String getYingGouMaiQiTaJiaJinE() {
                return yingGouMaiQiTaJiaJinE;
            }
        }

        /**
         * Declares the same ten String fields under the same names as StockMsgType8Bean, yet the
         * two classes are unrelated, so neither can be cast or assigned to the other; code for
         * both needs an overload or a copy step.
         */
        public static class StockMsgType4Bean implements Serializable {
            private String duiHuanBenDianGuQuan;
            private String duiHuanBenDianKaiDianChengBen;
            private String huoDeBenDianGuQuan;
            private String huoDeBenDianKaiDianChengBen;
            private String shangJiaGuQuanBiLi;
            private String shangJiaKaiDianChengBen;
            private String shangJiaShengYuGuQuanBiLi;
            private String shangJiaShengYuKaiDianChengBen;
            private String userPhone;
            private String xiaoFeiJinE;

            public String getDuiHuanBenDianGuQuan() {
                return duiHuanBenDianGuQuan;
            }

            public String getDuiHuanBenDianKaiDianChengBen() {
                return duiHuanBenDianKaiDianChengBen;
            }

            public String getHuoDeBenDianGuQuan() {
                return huoDeBenDianGuQuan;
            }

            public String getHuoDeBenDianKaiDianChengBen() {
                return huoDeBenDianKaiDianChengBen;
            }

            public String getShangJiaGuQuanBiLi() {
                return shangJiaGuQuanBiLi;
            }

            public String getShangJiaKaiDianChengBen() {
                return shangJiaKaiDianChengBen;
            }

            public String getShangJiaShengYuGuQuanBiLi() {
                return shangJiaShengYuGuQuanBiLi;
            }

            public String getShangJiaShengYuKaiDianChengBen() {
                return shangJiaShengYuKaiDianChengBen;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getXiaoFeiJinE() {
                return xiaoFeiJinE;
            }
        }

        /**
         * Its first three fields match StockMsgType6Bean, and its four shangJia fields match
         * StockMsgType4Bean and StockMsgType8Bean.
         */
        public static class StockMsgType5Bean implements Serializable {
            private String duiHuanShangJiaGuQuanBiLi;
            private String duiHuanShangJiaKaiDianChengBen;
            private String guQuanDuiHuanFangShi;
            private String shangJiaGuQuanBiLi;
            private String shangJiaKaiDianChengBen;
            private String shangJiaShengYuGuQuanBiLi;
            private String shangJiaShengYuKaiDianChengBen;
            private String userPhone;

            public String getDuiHuanShangJiaGuQuanBiLi() {
                return duiHuanShangJiaGuQuanBiLi;
            }

            public String getDuiHuanShangJiaKaiDianChengBen() {
                return duiHuanShangJiaKaiDianChengBen;
            }

            public String getGuQuanDuiHuanFangShi() {
                return guQuanDuiHuanFangShi;
            }

            public String getShangJiaGuQuanBiLi() {
                return shangJiaGuQuanBiLi;
            }

            public String getShangJiaKaiDianChengBen() {
                return shangJiaKaiDianChengBen;
            }

            public String getShangJiaShengYuGuQuanBiLi() {
                return shangJiaShengYuGuQuanBiLi;
            }

            public String getShangJiaShengYuKaiDianChengBen() {
                return shangJiaShengYuKaiDianChengBen;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }

        /**
         * The three keQiang fields are plain Strings with no link between them in code; arithmetic
         * on them needs parsing first, e.g. Integer.parseInt, which throws NumberFormatException
         * on null or non-numeric text.
         */
        public static class StockMsgType6Bean implements Serializable {
            private String duiHuanShangJiaGuQuanBiLi;
            private String duiHuanShangJiaKaiDianChengBen;
            private String guQuanDuiHuanFangShi;
            private String keQiangGuQuanShengYuFenShu;
            private String keQiangGuQuanZongFenShu;
            private String keQiangGuQuanZongJi;
            private String userPhone;

            public String getDuiHuanShangJiaGuQuanBiLi() {
                return duiHuanShangJiaGuQuanBiLi;
            }

            public String getDuiHuanShangJiaKaiDianChengBen() {
                return duiHuanShangJiaKaiDianChengBen;
            }

            public String getGuQuanDuiHuanFangShi() {
                return guQuanDuiHuanFangShi;
            }

            public String getKeQiangGuQuanShengYuFenShu() {
                return keQiangGuQuanShengYuFenShu;
            }

            public String getKeQiangGuQuanZongFenShu() {
                return keQiangGuQuanZongFenShu;
            }

            public String getKeQiangGuQuanZongJi() {
                return keQiangGuQuanZongJi;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }

        /**
         * Names here look like StockMsgType3Bean's but mostly differ: qiTaShangJiaName against
         * qiTaShangJiaMing, gouMaiJinE against gouMaiQiTaJinE, yingGouMai against
         * yingGouMaiQiTaJiaJinE; only anXiaoFeiJinEZengSongGuQuanBiLi, userPhone and xiaoFeiJinE
         * match exactly.
         */
        public static class StockMsgType7Bean implements Serializable {
            private String anXiaoFeiJinEZengSongGuQuanBiLi;
            private String gouMaiJinE;
            private String huoDeGuQuanBiLi;
            private String huoDeKaiDianChengBen;
            private String qiTaShangJiaName;
            private String userPhone;
            private String xiaoFeiJinE;
            private String yingGouMai;

            public String getAnXiaoFeiJinEZengSongGuQuanBiLi() {
                return anXiaoFeiJinEZengSongGuQuanBiLi;
            }

            public String getGouMaiJinE() {
                return gouMaiJinE;
            }

            public String getHuoDeGuQuanBiLi() {
                return huoDeGuQuanBiLi;
            }

            public String getHuoDeKaiDianChengBen() {
                return huoDeKaiDianChengBen;
            }

            public String getQiTaShangJiaName() {
                return qiTaShangJiaName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getXiaoFeiJinE() {
                return xiaoFeiJinE;
            }

            public String getYingGouMai() {
                return yingGouMai;
            }
        }

        /**
         * Repeats StockMsgType4Bean's field layout as a separate Serializable type, so an edit to
         * one layout does not carry over to the other.
         */
        public static class StockMsgType8Bean implements Serializable {
            private String duiHuanBenDianGuQuan;
            private String duiHuanBenDianKaiDianChengBen;
            private String huoDeBenDianGuQuan;
            private String huoDeBenDianKaiDianChengBen;
            private String shangJiaGuQuanBiLi;
            private String shangJiaKaiDianChengBen;
            private String shangJiaShengYuGuQuanBiLi;
            private String shangJiaShengYuKaiDianChengBen;
            private String userPhone;
            private String xiaoFeiJinE;

            public String getDuiHuanBenDianGuQuan() {
                return duiHuanBenDianGuQuan;
            }

            public String getDuiHuanBenDianKaiDianChengBen() {
                return duiHuanBenDianKaiDianChengBen;
            }

            public String getHuoDeBenDianGuQuan() {
                return huoDeBenDianGuQuan;
            }

            public String getHuoDeBenDianKaiDianChengBen() {
                return huoDeBenDianKaiDianChengBen;
            }

            public String getShangJiaGuQuanBiLi() {
                return shangJiaGuQuanBiLi;
            }

            public String getShangJiaKaiDianChengBen() {
                return shangJiaKaiDianChengBen;
            }

            public String getShangJiaShengYuGuQuanBiLi() {
                return shangJiaShengYuGuQuanBiLi;
            }

            public String getShangJiaShengYuKaiDianChengBen() {
                return shangJiaShengYuKaiDianChengBen;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getXiaoFeiJinE() {
                return xiaoFeiJinE;
            }
        }
    }
}
