/*
 * Flattens one article comment, with its user and reply list, into an Android Parcel and rebuilds
 * it from one. writeToParcel and the CREATOR's createFromParcel must handle fields in the same
 * order: comment_id, mp_account_id, tenant_id, object_type, object_id, content, comment_user,
 * created_at, repley, up_num, up_status. Each nullable number or nested object is preceded by an
 * int flag, 1 for present and 0 for null, and the value follows only when the flag is 1. Adding or
 * moving a field means changing both methods together, or every later read shifts.
 */
package com.daldenia.app.officialaccounts.model

import android.os.Parcel
import android.os.Parcelable
import bean.ParcelableModel
import annotation.ParcelModel

@ParcelModel
data class CommentInfo(      // 文章评论列表
    var comment_id: Int?,    // 评论ID
    var mp_account_id: Long?,   // 授权公众号ID
    var tenant_id: Long?,   // 租户ID
    var object_type: Long?,   // 评论对象类型
    var object_id: String?,   // 评论对象ID
    var content: String?,   // 评论内容
    var comment_user: User?,   // 评论用户信息
    var created_at: Long,   // 评论时间
    var repley: List<Reply>?,  // 回复内容
    var up_num: Int? = 0,   // 点赞数
    var up_status: Int = 0  // 点赞状态
) : Parcelable, ParcelableModel {
    /**
     * 0 marks that the written content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: comment_id 5 writes the ints 1 then 5, while null writes only 0, so the reader
        // reads a value only after a nonzero flag.
        if (comment_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(comment_id!!)
        } else {
            parcel.writeInt(0)
        }
        if (mp_account_id != null) {
            parcel.writeInt(1)
            parcel.writeLong(mp_account_id!!)
        } else {
            parcel.writeInt(0)
        }
        if (tenant_id != null) {
            parcel.writeInt(1)
            parcel.writeLong(tenant_id!!)
        } else {
            parcel.writeInt(0)
        }
        if (object_type != null) {
            parcel.writeInt(1)
            parcel.writeLong(object_type!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString handles null itself, so these two strings need no flag.
        parcel.writeString(object_id)
        parcel.writeString(content)
        if (comment_user != null) {
            parcel.writeInt(1)
            // The user's own fields follow the flag directly in the same parcel.
            comment_user!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(created_at)
        // Copied to a local so the null check and the loop share one reference even though repley
        // is a var.
        val temp = repley
        if (temp != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, kept apart from null,
            // which writes just 0.
            parcel.writeInt(temp.size)
            for (item in temp) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // up_num defaults to 0 but may still be set to null, so it keeps its flag.
        if (up_num != null) {
            parcel.writeInt(1)
            parcel.writeInt(up_num!!)
        } else {
            parcel.writeInt(0)
        }
        // up_status is non-null, so it is written bare as the last int.
        parcel.writeInt(up_status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentInfo> =
            object : Parcelable.Creator<CommentInfo> {
                override fun createFromParcel(source: Parcel): CommentInfo {
                    var comment_id: Int? = null
                    var mp_account_id: Long? = null
                    var tenant_id: Long? = null
                    var object_type: Long? = null
                    var object_id: String? = null
                    var content: String? = null
                    var comment_user: User? = null
                    var up_num: Int? = null
                    var created_at: Long? = null
                    var up_status: Int? = null
                    var repley: List<Reply>? = null

                    //nullable property or field comment_id
                    if (source.readInt() != 0) {
                        comment_id = source.readInt()
                    }

                    //nullable property or field mp_account_id
                    if (source.readInt() != 0) {
                        mp_account_id = source.readLong()
                    }
                    //nullable property or field tenant_id
                    if (source.readInt() != 0) {
                        tenant_id = source.readLong()
                    }
                    //nullable property or field object_type
                    if (source.readInt() != 0) {
                        object_type = source.readLong()
                    }
                    object_id = source.readString()
                    content = source.readString()
                    //nullable property or field comment_user
                    if (source.readInt() != 0) {
                        comment_user = User.CREATOR.createFromParcel(source)
                    }
                    // non-null property or field created_at
                    created_at = source.readLong()

                    if (source.readInt() != 0) {
                        val temp = source.readInt()
                        // Presized with the count read just before; the loop then reads exactly
                        // that many Reply records.
                        repley = ArrayList<Reply>(temp)
                        var i = 0
                        while (i < temp) {
                            (repley as ArrayList<Reply>).add(
                                Reply.CREATOR.createFromParcel(
                                    source
                                )
                            )
                            i++
                        }
                    }
                    // nullable property or field up_num
                    if (source.readInt() != 0) {
                        up_num = source.readInt()
                    }
                    // non-null property or field up_status
                    up_status = source.readInt()
                    // created_at and up_status are always assigned above, so their !! never meets
                    // null here.
                    return CommentInfo(
                        comment_id,
                        mp_account_id,
                        tenant_id,
                        object_type,
                        object_id,
                        content,
                        comment_user,
                        created_at!!,
                        repley,
                        up_num,
                        up_status!!// non-null property or field
                    )
                }

                // Returns an array whose slots all start null.
                override fun newArray(size: Int): Array<CommentInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
