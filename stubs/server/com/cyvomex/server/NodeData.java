// Replacement of the app's API server for runs and tests (in-memory): the data file of countries and nodes.
package com.cyvomex.server;

/**
 * The countries and their nodes, as the server loads them at start. Country fields: id, key,
 * country_code ("ff" free nodes, "CMCC" the China Mobile proxy), name, x_position / y_position on
 * the app's 1000 x 500 map (a value starting with "0" has no pin, and a country without a pin
 * can't be opened), default (1 = the map zooms there first). Node fields: id (unique over all nodes), key (what the app sends back as "node"), name,
 * node_num (the label), ip, port (the WireGuard port), v_level (the member level it needs), busy
 * (its starting load in percent), public_key (CMCC only: the proxy URL). Every address is on this
 * machine.
 */
final class NodeData {
    private NodeData() {
    }

    static final String JSON = """
            [
              {"id": "1", "key": "free", "country_code": "ff", "name": "Free", "x_position": "222", "y_position": "94",
               "default": 0, "child": [
                 {"id": "101", "key": "free-1", "name": "Free 1", "node_num": "FF-01", "ip": "127.0.0.1", "port": "51801", "v_level": "0", "busy": 35},
                 {"id": "102", "key": "free-2", "name": "Free 2", "node_num": "FF-02", "ip": "127.0.0.1", "port": "51802", "v_level": "0", "busy": 92}
               ]},
              {"id": "2", "key": "japan", "country_code": "JP", "name": "Japan", "x_position": "888", "y_position": "151",
               "default": 1, "child": [
                 {"id": "201", "key": "jp-tokyo-1", "name": "Tokyo 1", "node_num": "JP-01", "ip": "127.0.0.1", "port": "51811", "v_level": "0", "busy": 20},
                 {"id": "202", "key": "jp-tokyo-2", "name": "Tokyo 2", "node_num": "JP-02", "ip": "127.0.0.1", "port": "51812", "v_level": "0", "busy": 55},
                 {"id": "203", "key": "jp-osaka-vip", "name": "Osaka VIP", "node_num": "JP-03", "ip": "127.0.0.1", "port": "51813", "v_level": "2", "busy": 10}
               ]},
              {"id": "3", "key": "united-states", "country_code": "US", "name": "United States", "x_position": "172", "y_position": "153",
               "default": 0, "child": [
                 {"id": "301", "key": "us-la-1", "name": "Los Angeles", "node_num": "US-01", "ip": "127.0.0.1", "port": "51821", "v_level": "0", "busy": 40},
                 {"id": "302", "key": "us-ny-1", "name": "New York", "node_num": "US-02", "ip": "127.0.0.1", "port": "51822", "v_level": "1", "busy": 65}
               ]},
              {"id": "4", "key": "germany", "country_code": "DE", "name": "Germany", "x_position": "524", "y_position": "111",
               "default": 0, "child": [
                 {"id": "401", "key": "de-frankfurt-1", "name": "Frankfurt", "node_num": "DE-01", "ip": "127.0.0.1", "port": "51831", "v_level": "0", "busy": 100},
                 {"id": "402", "key": "de-berlin-vip", "name": "Berlin VIP", "node_num": "DE-02", "ip": "127.0.0.1", "port": "51832", "v_level": "3", "busy": 15}
               ]},
              {"id": "5", "key": "singapore", "country_code": "SG", "name": "Singapore", "x_position": "788", "y_position": "247",
               "default": 0, "child": [
                 {"id": "501", "key": "sg-1", "name": "Singapore 1", "node_num": "SG-01", "ip": "127.0.0.1", "port": "51841", "v_level": "0", "busy": 30},
                 {"id": "502", "key": "sg-2", "name": "Singapore 2", "node_num": "SG-02", "ip": "127.0.0.1", "port": "51842", "v_level": "1", "busy": 45}
               ]},
              {"id": "6", "key": "cmcc", "country_code": "CMCC", "name": "China Mobile", "x_position": "814", "y_position": "167",
               "default": 0, "child": [
                 {"id": "601", "key": "cmcc-1", "name": "CMCC 1", "node_num": "CM-01", "ip": "127.0.0.1", "port": "8388", "v_level": "0", "busy": 25,
                  "public_key": "ss://YWVzLTI1Ni1nY206Y21jYy1zdGFuZC1pbg@127.0.0.1:8388#CMCC%201"}
               ]}
            ]
            """;
}
