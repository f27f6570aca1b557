package cn.org.bjca.wsecx.soft.build;

public class WSexAlgBuilder {
}
