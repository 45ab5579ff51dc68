/*
 * Maps a server error code string to the string resource shown for it, or to -1 when there is
 * none. The code is parsed as an int only so that anything below 10000 goes straight to -1. From
 * there a chain of exact string comparisons, grouped roughly by leading digits, picks the
 * resource, and any code that matches nothing also falls through to -1. ChangeObserver treats -1
 * as the signal to show the server's own message instead.
 */
package com.dravonor.common.network;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.dravonor.common.R;

/**
 * 错误码到显示内容的映射
 */
public class ErrorCodeMapper {
    /**
     * 根据得到的错误码进行映射
     *
     * @param errorCode 错误码
     * @return 错误码对应的提示字符串资源
     */
    @StringRes
    public static int getErrorResId(String errorCode) {

        // Throws NumberFormatException for null, empty or non-numeric input, with no fallback
        // here; a caller such as ChangeObserver.onFail catches it and shows no toast.
        int code = Integer.parseInt(errorCode);
        // Example: 401 gives -1 here before any comparison, and so does 9999.
        if (code < 10000) {
            return -1;
        }
        // Matching uses the exact string, so a padded form such as 010000 passes the numeric check
        // as 10000 yet matches no branch and returns -1.
        if (TextUtils.equals("10000", errorCode)) {
            return R.string.http_param_error;
        } else if (TextUtils.equals("10001", errorCode)) {
            return R.string.http_signature_exception;
        } else if (TextUtils.equals("10002", errorCode)) {
            return R.string.http_token_exception;
        } else if (TextUtils.equals("10003", errorCode)) {
            return R.string.http_illegal_timestamp;
        } else if (TextUtils.equals("10004", errorCode)) {
            return R.string.http_illegal_operation;
        }
        // 文件
        else if (TextUtils.equals("13000", errorCode)) {
            // The file codes listed here each have their own resource; codes between them, such as
            // 13001, fall through to -1.
            return R.string.http_service_type_does_not_exist;
        } else if (TextUtils.equals("13100", errorCode)) {
            return R.string.http_log_record_does_not_exist;
        } else if (TextUtils.equals("13200", errorCode)) {
            return R.string.http_get_file_signature_error;
        } else if (TextUtils.equals("13300", errorCode)) {
            // 13300 to 13307 form the only unbroken run in this group.
            return R.string.http_increase_type_error;
        } else if (TextUtils.equals("13301", errorCode)) {
            return R.string.http_device_id_is_null;
        } else if (TextUtils.equals("13302", errorCode)) {
            return R.string.http_statistic_type_error;
        } else if (TextUtils.equals("13303", errorCode)) {
            return R.string.http_statistic_data_type_error;
        } else if (TextUtils.equals("13304", errorCode)) {
            return R.string.http_start_time_and_end_time_error;
        } else if (TextUtils.equals("13305", errorCode)) {
            return R.string.http_record_not_found;
        } else if (TextUtils.equals("13306", errorCode)) {
            return R.string.http_iot_device_info_error;
        } else if (TextUtils.equals("13307", errorCode)) {
            return R.string.http_device_energy_relation_error;
        }
        // 用户
        else if (TextUtils.equals("20000", errorCode)) {
            // 20000 to 20011 run without gaps, followed by 20013 and 20014. There is no branch for
            // 20012, 20015 or 20016, so those give -1, and 20017 is matched further down.
            return R.string.http_username_or_password_error;
        } else if (TextUtils.equals("20001", errorCode)) {
            return R.string.http_mobile_error;
        } else if (TextUtils.equals("20002", errorCode)) {
            return R.string.http_cell_phone_number_registered;
        } else if (TextUtils.equals("20003", errorCode)) {
            return R.string.http_cell_phone_number_not_registered;
        } else if (TextUtils.equals("20004", errorCode)) {
            return R.string.http_email_registered;
        } else if (TextUtils.equals("20005", errorCode)) {
            return R.string.http_email_not_registered;
        } else if (TextUtils.equals("20006", errorCode)) {
            return R.string.http_verification_code_has_been_sent;
        } else if (TextUtils.equals("20007", errorCode)) {
            return R.string.http_verification_code_is_error;
        } else if (TextUtils.equals("20008", errorCode)) {
            return R.string.http_verification_code_is_outdated;
        } else if (TextUtils.equals("20009", errorCode)) {
            return R.string.http_user_disabled;
        } else if (TextUtils.equals("20010", errorCode)) {
            return R.string.http_user_not_found;
        } else if (TextUtils.equals("20011", errorCode)) {
            return R.string.invite_house_member_can_not_myself;
        } else if (TextUtils.equals("20013", errorCode)) {
            return R.string.user_password_error;
        } else if (TextUtils.equals("20014", errorCode)) {
            return R.string.the_user_not_found;
        }

        // iot
        else if (TextUtils.equals("22000", errorCode)) {
            // 22000 is the only 22xxx code handled.
            return R.string.http_product_not_found;
        }
        else if (TextUtils.equals("23000", errorCode)) {
            // 23000 to 23009 follow without gaps.
            return R.string.http_create_virtual_device_error;
        } else if (TextUtils.equals("23001", errorCode)) {
            return R.string.http_bind_device_error;
        } else if (TextUtils.equals("23002", errorCode)) {
            return R.string.http_device_offline;
        } else if (TextUtils.equals("23003", errorCode)) {
            return R.string.http_device_not_found;
        } else if (TextUtils.equals("23004", errorCode)) {
            return R.string.http_delete_device_error;
        } else if (TextUtils.equals("23005", errorCode)) {
            return R.string.http_control_device_error;
        } else if (TextUtils.equals("23006", errorCode)) {
            return R.string.http_notify_gateway_open_or_clone_network_error;
        } else if (TextUtils.equals("23007", errorCode)) {
            return R.string.add_device_group_error;
        } else if (TextUtils.equals("23008", errorCode)) {
            // 23008 and 23009 both map to gateway_is_bound, so the two codes show the same text.
            return R.string.gateway_is_bound;
        } else if (TextUtils.equals("23009", errorCode)) {
            return R.string.gateway_is_bound;
        } else if (TextUtils.equals("24010", errorCode)) {
            // The 24xxx codes start at 24010 and skip 24013 and 24016, so those, and 23010 up to
            // 24009, give -1.
            return R.string.device_updating_txt;
        } else if (TextUtils.equals("24011", errorCode)) {
            return R.string.device_has_bind_intelligentize;
        } else if (TextUtils.equals("24012", errorCode)) {
            return R.string.binding_can_only_be_done_after_unbinding_tip;
        } else if (TextUtils.equals("24014", errorCode)) {
            return R.string.search_device_not_register;
        } else if (TextUtils.equals("24015", errorCode)) {
            return R.string.gateway_upgrade_busy;
        } else if (TextUtils.equals("24017", errorCode)) {
            return R.string.firmware_version_not_found;
        }
        // 房间
        else if (TextUtils.equals("25000", errorCode)) {
            // 25000 to 25011 are all mapped, one resource each.
            return R.string.http_house_or_room_not_found;
        } else if (TextUtils.equals("25001", errorCode)) {
            return R.string.http_house_invite_code_is_outdated;
        } else if (TextUtils.equals("25002", errorCode)) {
            return R.string.http_family_members_already_exist;
        } else if (TextUtils.equals("25003", errorCode)) {
            return R.string.the_number_of_house_exceeded_the_limit;
        } else if (TextUtils.equals("25004", errorCode)) {
            return R.string.the_number_of_room_exceeded_the_limit;
        } else if (TextUtils.equals("25005", errorCode)) {
            return R.string.devices_exist_under_room_cannot_deleted;
        } else if (TextUtils.equals("25006", errorCode)) {
            return R.string.house_invitation_code_error;
        } else if (TextUtils.equals("25007", errorCode)) {
            return R.string.invitation_code_used;
        } else if (TextUtils.equals("25008", errorCode)) {
            return R.string.family_members_exceed_the_limit;
        } else if (TextUtils.equals("25009", errorCode)) {
            return R.string.delivery_authorization_code_empty;
        } else if (TextUtils.equals("25010", errorCode)) {
            return R.string.delivery_authorization_code_error;
        } else if (TextUtils.equals("25011", errorCode)) {
            return R.string.house_delivered_txt;
        }


        // 场景
        else if (TextUtils.equals("26000", errorCode)) {
            // 26000 and 26001 are the scene codes in this group; 26025 is handled later.
            return R.string.http_scene_name_exist;
        } else if (TextUtils.equals("26001", errorCode)) {
            return R.string.http_scene_task_invalid;
        }

        // 自动化
        else if (TextUtils.equals("27000", errorCode)) {
            // 27001 to 27037 have no resource: most fall through to the final -1, 27015 hits the
            // explicit -1 branch, and 27039 to 27043 give -1 too.
            return R.string.http_automation_name_exist;
        }

        else if (TextUtils.equals("20017", errorCode)) {
            // From here the branches leave numeric order, with 20017, 27038 and 26025 placed among
            // the 27xxx codes; each branch compares one exact string.
            return R.string.third_account_already_bind;
        }

        else if(TextUtils.equals("27038",errorCode)){
            // 27038 and 26025 both give scene_not_found.
            return R.string.scene_not_found;
        }

        else if (TextUtils.equals("27044", errorCode)) {
            return R.string.cannot_be_two_delayed_actions_in_row;
        }

        else if (TextUtils.equals("27045", errorCode)) {
            return R.string.scene_conflicts_with_multicontrol_group;
        }

        else if (TextUtils.equals("27046", errorCode)) {
            return R.string.attributes_that_have_been_set_automation_conditions_can_no_longer_be_set_as_automation_tasks;
        }

        else if (TextUtils.equals("27047", errorCode)) {
            // 27047 to 27054 each map to their own automated_task_automation resource.
            return R.string.automated_task_automation_enable_is_empty;
        }

        else if (TextUtils.equals("27048", errorCode)) {
            return R.string.automated_task_automation_endpointKey_is_empty;
        }

        else if (TextUtils.equals("27049", errorCode)) {
            return R.string.automated_task_automation_clusterKey_is_empty;
        }

        else if (TextUtils.equals("27050", errorCode)) {
            return R.string.automated_task_automation_attributeKey_is_empty;
        }

        else if (TextUtils.equals("27051", errorCode)) {
            return R.string.automated_task_automation_reportKey_is_empty;
        }

        else if (TextUtils.equals("27052", errorCode)) {
            return R.string.automated_task_automation_compare_is_empty;
        }

        else if (TextUtils.equals("27053", errorCode)) {
            return R.string.automated_task_automation_attributeValue_is_empty;
        }

        else if (TextUtils.equals("27054", errorCode)) {
            return R.string.automated_task_automation_reportValue_is_empty;
        }

        else if (TextUtils.equals("26025", errorCode)) {
            return R.string.scene_not_found;
        }

        // 账单
        else if (TextUtils.equals("30000", errorCode)) {
            return R.string.http_bill_is_over_due;
        }
        else if(TextUtils.equals("27015",errorCode) || TextUtils.equals("26001",errorCode) || TextUtils.equals("26023",errorCode)){
            // 27015 and 26023 return -1 explicitly, the same result as an unknown code.
            return -1;
        }
        // 多控组
        else if (TextUtils.equals("28000", errorCode)) {
            // 28000 to 28004 each have their own resource.
            return R.string.device_related_to_multicontrol_group_empty;
        } else if (TextUtils.equals("28001", errorCode)) {
            return R.string.minimum_of_equipment_related_to_multicontrol_group;
        } else if (TextUtils.equals("28002", errorCode)) {
            return R.string.multicontrol_group_device_conflict;
        } else if (TextUtils.equals("28003", errorCode)) {
            return R.string.multicontrol_group_does_not_exist;
        } else if (TextUtils.equals("28004", errorCode)){
            return R.string.maximum_of_equipment_related_to_multicontrol_group;
        }

        // Reached by every code of 10000 or more that no branch names, for example 99999.
        return -1;
    }
}
