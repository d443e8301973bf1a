package com.elterix.transit.model;

import java.util.List;

/**
 * The service points of the card, by region.
 */
public class ServiceNetworkData {

    private List<ServiceNetworkList> serviceStationsList;

    public List<ServiceNetworkList> getServiceStationsList() {
        return serviceStationsList;
    }

    /**
     * The service points of one region.
     */
    public static class ServiceNetworkList {

        private String regionName;
        private List<ServiceNetworkInfo> serviceNetworkList;

        public String getRegionName() {
            return regionName;
        }

        public List<ServiceNetworkInfo> getServiceNetworkList() {
            return serviceNetworkList;
        }
    }
}
