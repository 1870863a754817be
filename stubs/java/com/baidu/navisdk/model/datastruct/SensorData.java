// Stand-in for the Baidu navigation SDK's sensor data (type only).
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
