// Stand-in for the Baidu navigation SDK's location data (type only).
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
