/*
 * Stand-in for the wristband vendor's BLE SDK (no registry serves it; it needs a Bluetooth LE link): BleDevice, a
 * band that a scan finds and the app talks to. Written from the app's calls. There is no link here: what is sent to
 * the band goes nowhere and reports nothing, and no frame arrives, so the receivers of parsed frames (called by the
 * app's PacketDispatcher handlers) keep nothing.
 */
package unnamed;

import java.util.List;

public class BleDevice {

    private final String name;
    private final String address;
    private DataCallback dataCallback;

    /** A band by its advertised name and its MAC address. */
    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The text to show on the band's screen; none is set on a band that was never connected. */
    public String getText() {
        return "";
    }

    /** Kept for the band's data; without a link nothing is delivered to it. */
    public void setDataCallback(DataCallback callback) {
        dataCallback = callback;
    }

    /** A command frame (length bytes of payload under the command code); without a link it is not sent. */
    public void send(int length, int code, byte[] payload) {
    }

    /** A setting written to the band (length bytes of payload under the command code); without a link it is not sent. */
    public void writeCommand(int length, int code, byte[] payload) {
    }

    // Receivers of the frames parsed by the app's handlers.

    public void onHourSetting(int hour) {
    }

    public void onPowerLevel(int level) {
    }

    public void onHourReport(int hour) {
    }

    public void onSettingValue(int value) {
    }

    public void onFlags(int e, int f, int g, int h, int i, int j) {
    }

    public void onLiveValue(int value) {
    }

    public void onFloatValue(float value) {
    }

    public void onRecordList(List<int[]> records) {
    }

    public void onTimeRange(int[] start, int[] end, int[] range) {
    }

    public void onCounterValues(int sereWalk, int navigate, int walkSpeed) {
    }

    public void onSummary(float distance, float lightHealth, float steps) {
    }

    public void onMeasureProgress(int count, int number) {
    }

    public void onIntRecords(int type, List<Long> timestamps, List<Integer> values) {
    }

    public void onArrayRecords(int type, List<Long> timestamps, List<Integer[]> values) {
    }

    public void onRecordHistory(int type, List<Long> timestamps, List<Integer[]> records) {
    }

    public void onIntHistory(int type, List<Long> timestamps, List<Integer> values) {
    }

    public void onFloatHistory(int type, List<Long> timestamps, List<Float> values) {
    }
}
