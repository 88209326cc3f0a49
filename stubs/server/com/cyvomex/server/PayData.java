// Replacement of the app's API server for runs and tests (in-memory): the data file of packages.
package com.cyvomex.server;

/**
 * The packages on sale, as the server loads them at start. Fields: id (what the app sends back as
 * "pid"), key ("tian-an" is the one-day trial the app shows apart), name, description, cost (the
 * list price), real_cost (the price paid), off_cost (the saving, cost - real_cost), discount
 * (percent off), cost_perday, cost_code, vip_time (the paid days it grants), is_hot and allow_subs
 * ("1" / "0"), usdt (the price in USDT). Prices are in the server's currency (USD).
 */
final class PayData {
    private PayData() {
    }

    static final String JSON = """
            [
              {"id": "1", "key": "tian-an", "name": "1 day", "description": "Try every node of your level for one day.",
               "cost": "1.00", "real_cost": "1.00", "off_cost": "0", "discount": "0", "cost_perday": "1.00", "cost_code": "USD",
               "vip_time": "1", "is_hot": "0", "allow_subs": "0", "usdt": "1.00"},
              {"id": "2", "key": "month", "name": "1 month", "description": "30 days on every node of your level.",
               "cost": "9.99", "real_cost": "9.99", "off_cost": "0", "discount": "0", "cost_perday": "0.33", "cost_code": "USD",
               "vip_time": "30", "is_hot": "0", "allow_subs": "1", "usdt": "10.00"},
              {"id": "3", "key": "quarter", "name": "3 months", "description": "90 days on every node of your level.",
               "cost": "29.97", "real_cost": "24.99", "off_cost": "4.98", "discount": "17", "cost_perday": "0.28", "cost_code": "USD",
               "vip_time": "90", "is_hot": "1", "allow_subs": "1", "usdt": "25.00"},
              {"id": "4", "key": "year", "name": "1 year", "description": "365 days on every node of your level.",
               "cost": "119.88", "real_cost": "79.99", "off_cost": "39.89", "discount": "33", "cost_perday": "0.22", "cost_code": "USD",
               "vip_time": "365", "is_hot": "0", "allow_subs": "1", "usdt": "80.00"}
            ]
            """;
}
