/*
 * Casts a media URL to a UPnP/DLNA renderer that the user picks from a popup list of devices.
 * searchTV stores the URL, binds MyUpnpService through ManagerDLNA's service connection and shows
 * the popup, while addDevice and deleteDevice keep the shared listCastDevice and its adapter in
 * step on the UI thread. Tapping a row stores that device in mDevice and sends SetAVTransportURI
 * with DIDL-Lite metadata built by pushMediaToRender and createItemMetadata. The outcome goes to
 * the optional DeviceStatus listener on the UI thread. setNextUrl and stopTV reuse mDevice, so
 * they do nothing until a device has been picked; a successful stop unbinds and clears the list
 * through noSearchTV.
 */
package org.pelribex.livePlay.utils.cast_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.pelribex.livePlay.R;
import org.pelribex.livePlay.core.adapter.DeviceAdapter;
import org.pelribex.livePlay.dialog.RxPopupWindow;
import org.pelribex.livePlay.utils.cast_screen.Utils.Utils;
import org.pelribex.livePlay.utils.cast_screen.device.CastDevice;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

@SuppressWarnings("all")
public class TvCastScreen implements DeviceRegistry {
    private static final String TAG = "TvCastScreen";
    private static TvCastScreen instance;
    private Activity mActivity;
    private List<CastDevice> listCastDevice;
    private LinearLayout mSearchLayout;
    private RxPopupWindow rxPopupWindow;
    private DeviceAdapter adapter;
    /**
     * Supplies the service connection used for binding and the control point that sends every
     * AVTransport action.
     */
    private final ManagerDLNA managerDLNA;
    /**
     * Static, so it is shared by all instances; it is set to PLAY when the first URI is accepted
     * and to ERROR on any failed URI action.
     */
    private static int curState;
    /**
     * State codes stored in curState.
     */
    public static final int PLAY = 0x0001;
    public static final int STOP = 0x0003;
    public static final int ERROR = 0x0005;
    /**
     * Renderer chosen in the popup; it stays null until a row is tapped, and setNextUrl and stopTV
     * return early while it is null.
     */
    private Device mDevice;
    /**
     * Media URL from the last searchTV call; it is cast when a device row is tapped.
     */
    private String url;
    /**
     * Set only when bindService reports success, so noSearchTV unbinds at most once for each
     * successful bind.
     */
    private boolean isBindService;
    /**
     * Optional listener; every use checks it for null and calls it on the UI thread.
     */
    private DeviceStatus deviveStatus;

    public void setDeviveStatus(DeviceStatus deviveStatus) {
        this.deviveStatus = deviveStatus;
    }

    /**
     * DLNA set-up starts here, but the UPnP service is bound only later in searchTV; this registry
     * is handed to the BrowseRegistryListener given to ManagerDLNA.
     */
    public TvCastScreen(Activity activity) {
        this.listCastDevice = new ArrayList<>();
        this.mActivity = activity;
        this.managerDLNA = new ManagerDLNA(mActivity, new BrowseRegistryListener(this));
        managerDLNA.initConnection();
    }

    /**
     * A null or empty path does nothing. The URL is stored before binding so that a later tap
     * casts it. The popup is shown even when bindService returns false, and any exception is
     * swallowed, leaving no popup and no error.
     */
    public void searchTV(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            this.url = path;
            if (mActivity.bindService(new Intent(mActivity, MyUpnpService.class),
                    managerDLNA.getServiceConnection(), Context.BIND_AUTO_CREATE)) {
                isBindService = true;
            }
            showPopupWindow();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unbinds only when the UPnP service exists and the bind flag is set, then empties the shared
     * list and refreshes the adapter so the popup shows no stale devices.
     */
    public void noSearchTV() {
        if (managerDLNA.getUpnpService() != null && isBindService) {
            mActivity.unbindService(managerDLNA.getServiceConnection());
            isBindService = false;
        }
        listCastDevice.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The list change and the view refresh are both posted to the UI thread.
     */
    @Override
    public void addDevice(CastDevice device) {
        try {
            // The list is read by the adapter, so every change and every refresh runs on the UI
            // thread whichever thread calls this.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Duplicates are decided by equals: an equal device replaces its earlier entry
                    // in place and keeps its row, while a new device is appended.
                    int position = contains(device);
                    if (position == -1) {
                        listCastDevice.add(device);
                    } else {
                        listCastDevice.set(position, device);
                    }
                    // mSearchLayout stays null until the popup is built; the searching view is
                    // hidden once any device is listed, e.g. size 1 gives GONE and size 0 gives
                    // VISIBLE.
                    if (mSearchLayout != null) {
                        mSearchLayout.setVisibility(listCastDevice.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same UI-thread rule as addDevice; deleting a device that is not listed changes
     * nothing but still refreshes the view.
     */
    @Override
    public void deleteDevice(CastDevice device) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int position = contains(device);
                    // contains returns -1 for an unknown device, and the lower bound filters that
                    // case out.
                    if (position > -1 && position < listCastDevice.size()) {
                        listCastDevice.remove(position);
                    }
                    if (mSearchLayout != null) {
                        mSearchLayout.setVisibility(listCastDevice.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * The popup, list and adapter are built only on the first call and reused afterwards, so the
     * adapter stays bound to the same listCastDevice object. Later calls only show the popup again
     * at the bottom of the decor view.
     */
    private void showPopupWindow() {
        if (rxPopupWindow == null) {
            RxPopupWindow.Builder builder = new RxPopupWindow.Builder(mActivity);
            builder.setContentView(R.layout.dialog_search_dnla);
            builder.setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setwidth(ViewGroup.LayoutParams.MATCH_PARENT);
            rxPopupWindow = new RxPopupWindow(builder);
            mSearchLayout = (LinearLayout) rxPopupWindow.getItemView(R.id.rl_search_layout);
            RecyclerView recyclerView = (RecyclerView) rxPopupWindow.getItemView(R.id.mrv_recyclerview);
            adapter = new DeviceAdapter(mActivity, listCastDevice);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);
            try {
                adapter.setOnItemClickListener((view, position) -> {
                    // Taps at positions past the end of the current list are ignored.
                    if (position < listCastDevice.size()) {
                        try {
                            // The picked device is stored before casting so that setNextUrl and
                            // stopTV can target it; the popup closes whether or not casting threw.
                            mDevice = listCastDevice.get(position).getDevice();
                            setAVTransportURI(url, mDevice);
                        } catch (Exception e) {
                        }
                        if (rxPopupWindow != null) {
                            rxPopupWindow.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
        rxPopupWindow.setAlpha(0.5f);
        rxPopupWindow.showAtLocation(mActivity.getWindow()
                .getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Linear search by equals that returns the first matching index, or -1 when the device is
     * absent or the list is empty.
     */
    private int contains(CastDevice device) {
        for (int i = 0; i < listCastDevice.size(); i++) {
            if (listCastDevice.get(i).equals(device)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * UPnP AVTransport service type; each cast action looks it up on the device first, and a
     * device without it cannot be cast to.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");

    /**
     * Each missing prerequisite (URL, metadata, AVTransport service, control point) ends the
     * method silently without calling the listener. The action runs asynchronously through the
     * control point; success sets curState to PLAY and failure sets it to ERROR, and both hand off
     * to the UI thread before notifying deviveStatus.
     */
    private void setAVTransportURI(String url, Device device) {
        try {
            if (Utils.isNull(url)) {
                return;//没有正在播放的视频
            }
            // The fixed id and title become the item id and the dc:title in the metadata.
            String metaData = pushMediaToRender(url, "id", "name");
            if (Utils.isNull(metaData)) {
                return;
            }
            final Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
            if (Utils.isNull(avTransportService)) {
                return;//device不能提供【AVTransport】
            }
            ControlPoint controlPoint = managerDLNA.getControlPoint();
            if (Utils.isNull(controlPoint)) {
                return;
            }
            controlPoint.execute(new SetAVTransportURI(avTransportService, url, metaData) {
                @Override
                public void success(ActionInvocation actionInvocation) {
                    super.success(actionInvocation);
                    curState = PLAY;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (deviveStatus != null) {
                                deviveStatus.onSuccess();
                            }
                        }
                    });
                }

                @Override
                public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String error) {
                    curState = ERROR;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (deviveStatus != null) {
                                deviveStatus.onFailure();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Swaps the URI on the renderer already chosen, using the same AVTransport lookup and control
     * point checks as the first cast. A successful swap is silent and leaves curState as it was;
     * only a failure sets ERROR and notifies the listener.
     */
    public void setNextUrl(String nextUrl) {
        if (Utils.isNull(nextUrl)) {
            return;
        }
        if (mDevice == null) {
            return;
        }
        final Service transportService = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (Utils.isNull(transportService)) {
            return;//device不能提供【AVTransport】
        }
        ControlPoint controlPoint = managerDLNA.getControlPoint();
        if (Utils.isNull(controlPoint)) {
            return;
        }
        try {
            // No metadata argument is passed here, unlike the first cast in setAVTransportURI.
            controlPoint.execute(new SetAVTransportURI(transportService, nextUrl) {
                @Override
                public void success(ActionInvocation invocation) {
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    curState = ERROR;
                    mActivity.runOnUiThread(() -> {
                        if (deviveStatus != null) {
                            deviveStatus.onFailure();
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Declares the DIDL-Lite default namespace plus the dc, upnp and dlna prefixes used by the
     * elements that createItemMetadata writes.
     */
    private static final String DIDL_LITE_HEADER = "<?xml version=\"1.0\"?>" + "<DIDL-Lite"
            + " xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
            + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
            + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\""
            + " xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";
    private static final String DIDL_LITE_FOOTER = "</DIDL-Lite>";

    /**
     * Wraps the URL in one resource with a wildcard MIME type and a size of 0, inside a VideoItem
     * with parent id "0" and creator "unknow", then serialises it; it only builds the metadata
     * string and sends nothing.
     */
    private String pushMediaToRender(String url, String id, String name) {
        Res res = new Res(new MimeType("*", "*"), 0L, url);
        VideoItem mediaMetaData = new VideoItem(id, "0", name, "unknow", res);
        return createItemMetadata(mediaMetaData);
    }

    /**
     * Builds the DIDL-Lite XML by string formatting, in the order id, title, artist, class, date
     * and resource. restricted is written as "1" or "0", and angle brackets in the creator become
     * underscores.
     */
    private String createItemMetadata(DIDLObject item) {
        StringBuilder metadata = new StringBuilder();
        metadata.append(DIDL_LITE_HEADER);
        String itemFormat = "<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">";
        metadata.append(String.format(itemFormat,
                item.getId(), item.getParentID(), item.isRestricted() ? "1" : "0"));
        metadata.append(String.format("<dc:title>%s</dc:title>", item.getTitle()));
        String creator = item.getCreator();
        if (creator != null) {
            creator = creator.replaceAll("<", "_").replaceAll(">", "_");
        }
        metadata.append(String.format("<upnp:artist>%s</upnp:artist>", creator));
        metadata.append(String.format("<upnp:class>%s</upnp:class>", item.getClazz().getValue()));
        // A new formatter is made on each call, and it writes the current local time with no time
        // zone.
        metadata.append(String.format("<dc:date>%s</dc:date>",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        final Res res = item.getFirstResource();
        // Only the first resource is written; with no resource the item has no res element.
        if (res != null) {
            // Res properties
            String protocolAttribute = "";
            ProtocolInfo info = res.getProtocolInfo();
            if (info != null) {
                // The four protocol fields are joined by colons in the order protocol, network,
                // MIME type, additional info.
                protocolAttribute = String.format("protocolInfo=\"%s:%s:%s:%s\"",
                        info.getProtocol(),
                        info.getNetwork(),
                        info.getContentFormatMimeType(),
                        info.getAdditionalInfo());
            }
            String resolutionAttribute = "";
            // Resolution and duration are written only when set and non-empty; otherwise their
            // slot in the res tag stays an empty string.
            if (res.getResolution() != null && res.getResolution().length() > 0) {
                resolutionAttribute = String.format("resolution=\"%s\"", res.getResolution());
            }
            String durationAttribute = "";
            if (res.getDuration() != null && res.getDuration().length() > 0) {
                durationAttribute = String.format("duration=\"%s\"", res.getDuration());
            }
            metadata.append(String.format("<res %s %s %s>", protocolAttribute, resolutionAttribute, durationAttribute));
            // The resource URL is escaped because, unlike the other fields, it often holds "&" in
            // its query string.
            metadata.append(escapeXml(res.getValue()));
            metadata.append("</res>");
        }
        metadata.append("</item>");
        metadata.append(DIDL_LITE_FOOTER);
        return metadata.toString();
    }

    // Escapes XML special characters so URLs with query strings stay valid inside the DIDL document
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        // "&" must be replaced first, or the "&" inside "&lt;" and "&gt;" would be escaped again.
        // Example: "v.mp4?a=1&b=2" becomes "v.mp4?a=1&amp;b=2".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Sends a Stop action to the picked renderer and does nothing before a device has been chosen.
     * On success, noSearchTV runs on the UI thread to unbind the service and clear the list;
     * failures are ignored, and exceptions raised while sending are caught and printed.
     */
    public void stopTV() {
        if (mDevice != null) {
            try {
                ControlPoint controlPoint = managerDLNA.getControlPoint();
                Service transportService = mDevice.findService(AV_TRANSPORT_SERVICE);
                if (Utils.isNull(transportService)) {
                    return;//device不能提供【AVTransport】
                }
                controlPoint.execute(new Stop(transportService) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        mActivity.runOnUiThread(() -> noSearchTV());
                    }

                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
