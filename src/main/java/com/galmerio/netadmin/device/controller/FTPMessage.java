package com.galmerio.netadmin.device.controller;

/**
 * Class to hold an FTP message to send to a FTPContext.
 * 
 * @see FTPContext
 */
public class FTPMessage extends AdaptorMessage {

}
