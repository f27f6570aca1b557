/*
 * Picks the icon drawable for a person-type code with a chain of null-safe string comparisons,
 * returning the `R.mipmap` resource id of the first match. Any code not listed, including null or
 * empty, gets the default icon. Several codes share one icon, so the mapping cannot be reversed.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import com.ak.zjjk.zjjkqbc.R;

public class LvIm {
    public static int getImg(String type){
        // Default result. It is kept when no branch matches, and `"…".equals(type)` never throws
        // on a null `type`.
        int Img = R.mipmap.qbc_icon_pinkunhu;
        // Codes are matched as exact four-character strings, so "8" or " 0008" fall through to the
        // default.
        if ("0008".equals(type)){
            Img = R.mipmap.qbc_icon_yanjing;
        }else if ("0007".equals(type)){
            Img = R.mipmap.qbc_icon_feijiehe;
        }else if ("0001".equals(type)){
            Img = R.mipmap.qbc_icon_jiankangren;
        }else if ("0032".equals(type)){
            Img = R.mipmap.qbc_icon_shineng;
        }else if ("0031".equals(type)){
            Img = R.mipmap.qbc_icon_neikezhongliu;
        }else if ("0030".equals(type)){
            Img = R.mipmap.qbc_icon_neikezhongliu;
        }else if ("0026".equals(type)){
            Img = R.mipmap.qbc_icon_dibaohu;
        }else if ("8999".equals(type)){
            Img = R.mipmap.qbc_icon_pinkunhu;
        }else if ("0006".equals(type)){
            Img = R.mipmap.qbc_icon_child;
        }else if ("0010".equals(type)){
            Img = R.mipmap.qbc_icon_jisheng;
        }else if ("0004".equals(type)){
            Img = R.mipmap.qbc_icon_old;
        }else if ("0019".equals(type)){
            Img = R.mipmap.qbc_icon_manzufei;
        }else if ("0016".equals(type)){
            Img = R.mipmap.qbc_icon_gaoxueya;
        }else if ("0005".equals(type)){
            Img = R.mipmap.qbc_icon_yunchanfu;
        }else if ("0025".equals(type)){
            Img = R.mipmap.qbc_icon_gaoxueya;
        }else if ("0024".equals(type)){
            Img = R.mipmap.qbc_icon_zhilicanji;
        }else if ("0023".equals(type)){
            Img = R.mipmap.qbc_icon_yuyancanji;
        }else if ("0022".equals(type)){
            Img = R.mipmap.qbc_icon_tinglicanji;
        }else if ("0021".equals(type)){
            Img = R.mipmap.qbc_icon_shilicanji;
        }else if ("0009".equals(type)){
            Img = R.mipmap.qbc_icon_canjiren;
        }else if ("0020".equals(type)){
            Img = R.mipmap.qbc_icon_jingshencanji;
        }else if ("0017".equals(type)){
            Img = R.mipmap.qbc_icon_naozuzhong;
        }else if ("0018".equals(type)){
            Img = R.mipmap.qbc_icon_guanxinbing;
        }else if ("0003".equals(type)){
            Img = R.mipmap.qbc_icon_tangniaobing;
        }else if ("2002".equals(type)){
            Img = R.mipmap.qbc_icon_hgaoxueya;
        }else if ("0002".equals(type)){
            Img = R.mipmap.qbc_icon_gaoxueya;
        }
        // The result is always a valid resource id, because `Img` starts at the default and is
        // only ever replaced by another mipmap id.
        return  Img;
    }

}
