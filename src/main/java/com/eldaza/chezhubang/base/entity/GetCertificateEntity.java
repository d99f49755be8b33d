package com.eldaza.chezhubang.base.entity;

public class GetCertificateEntity extends BaseEntity {
}
