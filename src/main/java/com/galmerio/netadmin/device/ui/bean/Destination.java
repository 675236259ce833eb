package com.galmerio.netadmin.device.ui.bean;

/**
 * Where an alert or report subscription is delivered.
 */
public class Destination
{
}
