CREATE TABLE IF NOT EXISTS s_validate_url (
    id INT AUTO_INCREMENT PRIMARY KEY,
    validate_id VARCHAR(64),
    http_method VARCHAR(16),
    url VARCHAR(255),
    url_name VARCHAR(128),
    remark VARCHAR(255),
    enabled INT DEFAULT 0
);
