package data;

/**
 * An item of data that a screen hands its presenter as it is, such as an image that the driver
 * picked (image.ImageValue).
 */
public class DataItem {
}
