/*
 * Base class for one request and reply exchanged with MasterController through Android Parcels.
 * sendRequest writes the request code, calls writeRequest for the subclass arguments, dispatches
 * the call, hands the reply to readResponse and then recycles both parcels. Lists are encoded as
 * an int count followed by one byte array per item. For that reason readList and readListInto must
 * read in the same order that writeList and writeStringList wrote.
 */
package app.parcel;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;

import java.util.ArrayList;
import java.util.List;

import app.serial.BinaryModel;
import app.serial.StringCodec;

/**
 * 进程间通信的公共命令类
 * 进程间通信分两端：服务端和客户端，双方应该确定命令传递的可序列化参数
 */
public abstract class ParcelCommand {

    private int serviceCode;

    private String clientPackageName;

    public ParcelCommand(String clientPackageName, int serviceCode) {
        this.clientPackageName = clientPackageName;
        this.serviceCode = serviceCode;
    }

    public ParcelCommand(int serviceCode) {
        this.serviceCode = serviceCode;
        clientPackageName = MasterController.getInstance().getClientPackageName();
    }

    public static void readItem(Parcel source, BinaryModel model) {
        model.fromBinary(source.createByteArray());
    }

    public static <T extends BinaryModel> List<T> readList(Parcel source, Class<T> itemClass) {
        List<T> list = new ArrayList<T>();
        readListInto(source, itemClass, list);
        return list;
    }

    public static void readListInto(Parcel source, Class<? extends BinaryModel> itemClass, List list) {
        int size = source.readInt();
        BinaryModel model;
        // itemClass needs an accessible no-argument constructor, because each item is created by
        // reflection before its bytes are loaded into it.
        while(size-- > 0) {
            model = null;
            try {
                model = itemClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            readItem(source, model);
            list.add(model);
        }
    }

    /**
     * 发送客户端请求到eptservice
     */
    public final int sendRequest(int requestCode) {
        // Stays -1 only when the call throws RequestException.
        int result = -1;

        MasterController controller = MasterController.getInstance();
        Parcel parcelRequest = Parcel.obtain();
        Parcel parcelResponse = Parcel.obtain();
        try {

            // The request code is written before the subclass payload, which fixes the layout the
            // receiving side reads.
            parcelRequest.writeInt(requestCode);
            writeRequest(parcelRequest);

            controller.u(clientPackageName, serviceCode,
                    parcelRequest, parcelResponse);

            // An empty reply counts as success with result 0. Otherwise the first int is the
            // result, and readResponse reads the rest from that position.
            if (parcelResponse.dataAvail() == 0) {
                result = 0;
                readResponse(parcelResponse);
            } else {
                result = parcelResponse.readInt();
                readResponse(parcelResponse);
            }
        } catch (RequestException e) {
            e.printStackTrace();
            result = -1;
            onRequestError(e);
        } finally {
            parcelRequest.recycle();
            parcelResponse.recycle();
        }

        return result;
    }

    public abstract void readResponse(Parcel dest);

    /**
     * Does nothing by default. Override it to react to a failed transfer; by the time it runs,
     * sendRequest has already set its result to -1.
     */
    public void onRequestError(RequestException e) {

    }

    public abstract void writeRequest(Parcel dest);

    public void writeItem(Parcel dest, BinaryModel modal) {
        dest.writeByteArray(modal.toBinary());
    }

    /**
     * Every element must be a BinaryModel, or the cast throws ClassCastException.
     */
    public void writeList(Parcel dest, List list) {
        dest.writeInt(list.size());
        for (int i = 0; i < list.size(); ++i) {
            writeItem(dest, (BinaryModel) list.get(i));
        }
    }

    /**
     * 写入表格数据
     *
     * @param dest 跨进程传输包
     * @param list 数据集合
     */
    public void writeStringList(Parcel dest, List<String> list) {
        // Uses the same count-then-byte-arrays layout as writeList, with each string converted to
        // bytes by StringCodec.
        final int size = list.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeByteArray(StringCodec.toBytes(list.get(i)));
        }
    }

}
