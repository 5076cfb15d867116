/*
 * Holds a list of orders, each grouped with its goods and its action buttons, as public fields
 * with no accessors or logic. Prices, freight and goods counts are strings, while total_num,
 * button_id and enable are ints, so any arithmetic on the string amounts needs parsing first.
 */
package com.pelvolin.volunteer_dy.bean;

import java.util.List;

public class OrderListResult {

    public boolean success;
    public String msg;
    public List<DataEntity> data;

    public static class DataEntity {

        public OrdersEntity orders;
        public List<GoodsEntity> goods;
        /**
         * Each button pairs an int id with a label and an int enable flag; the code gives neither
         * number a meaning.
         */
        public List<ButtonEntity> button;

        public static class OrdersEntity {
            public String order_id;
            public String order_sn;
            public String shop_id;
            public String shop_name;
            public String order_freight;
            public String total_price;
            public int total_num;
            public String order_detail_url;
            public String status;
            public String goods_code;
            public String shop_phone;
        }

        public static class GoodsEntity {

            public String goods_image;
            public String goods_price;
            public String goods_name;
            public String goods_num;
            public String goods_id;

        }

        public static class ButtonEntity {

            public int button_id;
            public String button_name;
            public int enable;
        }
    }
}
