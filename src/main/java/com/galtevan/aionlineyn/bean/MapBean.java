/*
 * Mirrors a reverse-geocode reply as nested lists, results and then address components; field
 * names follow the reply's keys, snake case included, so renaming one stops it from being filled.
 */
package com.galtevan.aionlineyn.bean;

import java.util.List;

/**
 * Reverse-geocode reply: results, each with address components (short_name and types such as
 * "administrative_area_level_2").
 */
public class MapBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<AddressComponentsBean> address_components;

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }
    }

    /**
     * A component can carry several types, so a lookup has to check whether types contains the
     * wanted one.
     */
    public static class AddressComponentsBean {
        private String short_name;
        private List<String> types;

        public String getShort_name() {
            return short_name;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
