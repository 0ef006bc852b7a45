package com.pelviza.port;

/**
 * Device configuration: scale type and port, AD checksum, and for each of the two printers its
 * type, port, density and left margin. A port name ("ttyUSB0") wins over a port number (3 means
 * /dev/ttyS3); for the network printer the name is the host and the number the TCP port.
 */
public class ConfigInfo {
    public int scaleType = 0;
    public int scalePort = 0;
    public String scalePortName = "";
    public String checkSum = "";

    public int printer1Type = 0;
    public int printer1Port = 0;
    public String printer1PortName = "";
    public int printer1Density = 100;
    public int printer1LM = 0;

    public int printer2Type = 0;
    public int printer2Port = 0;
    public String printer2PortName = "";
    public int printer2Density = 100;
    public int printer2LM = 0;
}
