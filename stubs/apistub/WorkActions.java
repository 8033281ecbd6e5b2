/*
 * Stand-in server actions of the city picker and the last verification steps: the cities (C0011,
 * from data.json "cities"), the city of a name (C0014), the reverse geocode of a location to its
 * nearest city in the map service's reply shape (C0012), step 4 work information (U0004) and
 * step 5 bank card (U0017).
 * Records in user.profile: "work", "bank" — each the request's fields.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

class WorkActions {
    WorkActions(ApiStub stub) {
        JSONArray cities = ApiStub.data().getJSONArray("cities");
        stub.on("C0011", c -> cities);
        stub.on("C0014", c -> {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.getJSONObject(i).getString("name").equalsIgnoreCase(c.req.getString("name"))) {
                    return cities.getJSONObject(i);
                }
            }
            return null;
        });
        stub.on("C0012", c -> {
            double lat = c.req.getDoubleValue("latitude"), lng = c.req.getDoubleValue("longitude");
            JSONObject nearest = null;
            double best = Double.MAX_VALUE;
            // Picks the listed city with the smallest squared difference in degrees, rather than
            // resolving the point itself as a real reverse geocoder does.
            for (int i = 0; i < cities.size(); i++) {
                JSONObject city = cities.getJSONObject(i);
                double d = Math.pow(city.getDoubleValue("lat") - lat, 2) + Math.pow(city.getDoubleValue("lng") - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
            // Each component gets only short_name and types, while a real geocoding reply also has
            // a long_name in each component and a top-level status.
            JSONObject result = new JSONObject();
            result.put("address_components", Arrays.asList(
                    component(nearest.getString("name"), "administrative_area_level_2"),
                    component(nearest.getString("province"), "administrative_area_level_1"),
                    component("ID", "country")));
            JSONObject map = new JSONObject();
            map.put("results", Arrays.asList(result));
            return map;
        });
        stub.on("U0004", c -> {
            for (String field : new String[]{"company", "companyPhone", "title", "entryTime", "monthIncome", "payDate", "companyAddress", "incomePic"}) {
                if (c.req.getString(field) == null || c.req.getString(field).isEmpty()) {
                    throw ApiStub.fail(1, "Missing " + field);
                }
            }
            return c.step("work", 4);
        });
        stub.on("U0017", c -> {
            String account = c.req.getString("bankAccount");
            if (c.req.getIntValue("bankId") <= 0 || account == null || account.length() < 4 || c.req.getString("bankPic") == null) {
                throw ApiStub.fail(1, "A bank, a card number and a card picture are needed");
            }
            if (!account.equals(c.req.getString("bankAccountConfirm"))) {
                throw ApiStub.fail(1, "The two card numbers differ");
            }
            return c.step("bank", 5);
        });
    }

    private static JSONObject component(String name, String type) {
        JSONObject component = new JSONObject();
        component.put("short_name", name);
        component.put("types", Arrays.asList(type, "political"));
        return component;
    }
}
