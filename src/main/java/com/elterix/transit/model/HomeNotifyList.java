package com.elterix.transit.model;

public class HomeNotifyList {
}
