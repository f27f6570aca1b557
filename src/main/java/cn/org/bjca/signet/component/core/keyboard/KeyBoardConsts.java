package cn.org.bjca.signet.component.core.keyboard;

public interface KeyBoardConsts {
}
